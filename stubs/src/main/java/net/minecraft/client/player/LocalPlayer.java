// Stand-in for Minecraft's LocalPlayer: moves by its input, sneaks with the shift key, talks to the server.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends AbstractClientPlayer {
    private final Minecraft minecraft;
    public Input f_108618_ = new Input();

    public LocalPlayer(Minecraft minecraft, ClientLevel level, String name) {
        super(level, name);
        this.minecraft = minecraft;
    }

    @Override public boolean m_5833_() { return minecraft.f_91072_.m_105295_() == GameType.SPECTATOR; }
    @Override public void m_5661_(Component message, boolean actionBar) { minecraft.addChat(message); }

    @Override
    public void m_8119_() {
        f_108618_.m_214106_(false, 0);
        super.m_8119_();
    }

    @Override
    public void m_8107_() {
        m_20260_(f_108618_.f_108573_);
        // Impulses become the velocity directly here, without Minecraft's movement physics.
        m_20256_(new Vec3(f_108618_.f_108566_, f_108618_.f_108572_ ? 0.42 : 0, f_108618_.f_108567_));
        super.m_8107_();
    }

    @Override
    public void m_6915_() {
        AbstractContainerMenu open = f_36096_;
        super.m_6915_();
        // The close reaches the server player's handler directly here; Minecraft sends a close
        // packet.
        if (open != f_36095_) minecraft.f_91072_.serverPlayer().f_8906_.m_7951_(open.f_38840_);
    }
}
