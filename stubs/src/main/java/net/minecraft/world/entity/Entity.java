// Stand-in for Minecraft's Entity (with Forge's persistent data and capabilities).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityHolder;

public abstract class Entity extends CapabilityHolder {
    private static int nextId = 1;
    private final EntityType<?> type;
    protected Level level;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    public float f_19860_;
    public int f_19797_;
    private boolean removed, shiftKeyDown;
    private Pose pose = Pose.STANDING;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private final CompoundTag persistentData = new CompoundTag();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(this);

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
        gatherCapabilities(this);
    }

    protected void m_8097_() {}

    public int m_19879_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public String m_20149_() { return uuid.toString(); }
    public EntityType<?> m_6095_() { return type; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }

    /**
     * Only the coordinates change; the game's setPos also moves the bounding box.
     */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    /**
     * Always false here; the game reports whether the entity is riding a vehicle.
     */
    public boolean m_20159_() { return false; }
    public boolean m_6084_() { return !removed; }
    public void m_146870_() { removed = true; }
    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return level.m_7654_(); }
    public boolean m_20310_(int level) { return false; }
    public boolean m_5833_() { return false; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public Component m_7755_() { return Component.m_237113_(type.name()); }
    public String m_6302_() { return m_20149_(); }
    public Pose m_20089_() { return pose; }
    public void m_20124_(Pose pose) { this.pose = pose; }
    public boolean m_6047_() { return m_20089_() == Pose.CROUCHING; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }

    public float m_20270_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public void m_8119_() { f_19797_++; }
    public CompoundTag getPersistentData() { return persistentData; }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // Only these three keys are written; the game also saves position, motion and more, and
        // stores UUID as an int array.
        tag.m_128359_("UUID", m_20149_());
        tag.m_128365_("ForgeData", persistentData.m_6426_());
        tag.m_128365_("ForgeCaps", serializeCaps());
        return tag;
    }
}
