// Stand-in for Minecraft's ServerPlayer: game mode, camera, permissions, menus and what it is sent.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public ServerGamePacketListenerImpl f_8906_;
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    private GameType gameMode = GameType.SURVIVAL;
    private Entity camera;
    public int f_8940_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
        this.f_8906_ = new ServerGamePacketListenerImpl(server, new Connection(this), this);
    }

    @Override public MinecraftServer m_20194_() { return server; }
    public ServerLevel m_284548_() { return (ServerLevel) level; }
    public GameType gameMode() { return gameMode; }
    @Override public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
    @Override public boolean m_20310_(int level) { return server.opLevel(m_6302_()) >= level; }
    public PlayerAdvancements m_8960_() { return advancements; }
    public Entity m_8954_() { return camera == null ? this : camera; }
    public void m_9217_() { f_8940_ = f_8940_ % 100 + 1; }

    /**
     * Always true here; Minecraft returns false if the mode is unchanged.
     */
    public boolean m_143403_(GameType gameMode) {
        this.gameMode = gameMode;
        f_8906_.f_9742_.syncPlayer();
        return true;
    }

    public void m_9213_(Entity camera) {
        this.camera = camera == null ? this : camera;
        f_8906_.f_9742_.syncPlayer();
    }

    public void m_213846_(Component message) { f_8906_.f_9742_.chat(message); }
    @Override public void m_5661_(Component message, boolean actionBar) { m_213846_(message); }

    /** Ticks the player; a spectator cannot keep a container open, and a menu that is no longer valid closes. */
    public void m_9240_() {
        m_8119_();
        if (f_36096_ != f_36095_ && (m_5833_() || !f_36096_.m_6875_(this))) m_6915_();
        f_8906_.f_9742_.syncPlayer();
    }

    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        // Spectators are refused before any menu is built; Minecraft asks the provider first and
        // shows this message only when it returns no menu.
        if (m_5833_()) {
            m_5661_(Component.m_237115_("container.spectatorCantOpen"), true);
            return OptionalInt.empty();
        }
        if (f_36096_ != f_36095_) m_6915_();
        m_9217_();
        AbstractContainerMenu menu = provider.m_7208_(f_8940_, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        f_36096_ = menu;
        f_8906_.f_9742_.openScreen(menu, provider.m_5446_(), null);
        return OptionalInt.of(menu.f_38840_);
    }

    @Override
    public void m_6915_() {
        super.m_6915_();
        f_8906_.f_9742_.closeScreen();
    }
}
