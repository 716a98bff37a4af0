// Stand-in for Minecraft's ClientLevel (the client's copy of the level).
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(Level.f_46428_, true);
    }

    @Override public MinecraftServer m_7654_() { return ServerLifecycleHooks.getCurrentServer(); }
}
