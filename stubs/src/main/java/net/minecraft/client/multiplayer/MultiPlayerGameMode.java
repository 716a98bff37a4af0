// Stand-in for Minecraft's MultiPlayerGameMode: the client's game mode and its container clicks.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.level.GameType;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    private GameType localPlayerMode = GameType.SURVIVAL;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    public GameType m_105295_() { return localPlayerMode; }
    public void m_105279_(GameType mode) { localPlayerMode = mode; }

    /** The server side of the local player. */
    public ServerPlayer serverPlayer() {
        for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_())
            if (player.m_19879_() == minecraft.f_91074_.m_19879_()) return player;
        return null;
    }

    public void m_171799_(int containerId, int slot, int button, ClickType clickType, Player player) {
        player.f_36096_.m_150399_(slot, button, clickType, player);
        // The packet goes straight to the server player's handler here; Minecraft sends it over
        // the connection with state id and changed slots.
        serverPlayer().f_8906_.m_5914_(new ServerboundContainerClickPacket(containerId, slot, button, clickType));
    }
}
