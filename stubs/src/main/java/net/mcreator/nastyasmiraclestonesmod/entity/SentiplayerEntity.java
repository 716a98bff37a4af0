// Stand-in for the host mod's Sentiplayer: a mob with an owner, a skin, 32 inventory slots (0 head, 5 miraculous)
// and a sitting attribute.
package net.mcreator.nastyasmiraclestonesmod.entity;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModAttributes;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

public class SentiplayerEntity extends PathfinderMob {
    public static final EntityDataAccessor<Boolean> DATA_had_detransformed = SynchedEntityData.m_135353_(SentiplayerEntity.class, false);
    public static final EntityDataAccessor<String> DATA_owner = SynchedEntityData.m_135353_(SentiplayerEntity.class, "");
    public static final EntityDataAccessor<String> DATA_skin = SynchedEntityData.m_135353_(SentiplayerEntity.class, "sentiplayer");
    private final ItemStackHandler inventory = new ItemStackHandler(32);

    public SentiplayerEntity(EntityType<SentiplayerEntity> type, Level level) {
        super(type, level);
        m_21204_().add(Attributes.f_22279_, 0.3).add(NastyasMiracleStonesModModAttributes.SENTIMONSTERSITTING.get(), 0);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> inventory).cast() : super.getCapability(cap, side);
    }
}
