// Stand-in for Minecraft's ServerGamePacketListenerImpl: the server side of a player's connection.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerGamePacketListenerImpl {
    public final Connection f_9742_;
    public ServerPlayer f_9743_;

    public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
        this.f_9742_ = connection;
        this.f_9743_ = player;
    }

    /** A click in the open menu; spectators cannot click. */
    public void m_5914_(ServerboundContainerClickPacket packet) {
        if (f_9743_.m_5833_()) return;
        AbstractContainerMenu menu = f_9743_.f_36096_;
        // Applies the click without the game's check that the menu is still valid for the player.
        if (menu.f_38840_ == packet.containerId())
            menu.m_150399_(packet.slotNum(), packet.buttonNum(), packet.clickType(), f_9743_);
        f_9742_.syncPlayer();
    }

    public void m_7951_(int containerId) {
        if (f_9743_.f_36096_.f_38840_ == containerId) f_9743_.m_6915_();
    }
}
