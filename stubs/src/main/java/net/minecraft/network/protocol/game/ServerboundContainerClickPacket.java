// Stand-in for Minecraft's container click packet.
package net.minecraft.network.protocol.game;

import net.minecraft.world.inventory.ClickType;

public record ServerboundContainerClickPacket(int containerId, int slotNum, int buttonNum, ClickType clickType) {}
