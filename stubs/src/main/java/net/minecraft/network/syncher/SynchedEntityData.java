// Stand-in for Minecraft's SynchedEntityData: values set on the server entity are mirrored to its client copy.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, T defaultValue) {
        // One global counter ignoring the owner; Minecraft numbers ids within each entity class
        // hierarchy.
        return new EntityDataAccessor<>(nextId++, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.getOrDefault(key, key.defaultValue()); }

    public void copyTo(SynchedEntityData other) { other.values.putAll(values); }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        values.put(key, value);
        Minecraft mc = Minecraft.m_91087_();
        if (!entity.m_9236_().m_5776_() && mc != null && mc.f_91073_ != null) {
            Entity copy = mc.f_91073_.m_6815_(entity.m_19879_());
            if (copy != null && copy != entity) copy.m_20088_().values.put(key, value);
        }
    }
}
