// Stand-in for Minecraft's ServerLevel: new entities are mirrored into the client's level.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override public MinecraftServer m_7654_() { return server; }
    public Iterable<Entity> m_8583_() { return m_104735_(); }

    @Override
    public boolean m_7967_(Entity entity) {
        super.m_7967_(entity);
        if (!(entity instanceof ServerPlayer)) server.m_6846_().m_11314_().forEach(player -> player.f_8906_.f_9742_.spawn(entity));
        // Always true; Minecraft's returns false for a duplicate UUID.
        return true;
    }
}
