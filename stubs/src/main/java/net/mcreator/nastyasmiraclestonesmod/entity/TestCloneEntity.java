// Stand-in for the host mod's peacock clone entity.
package net.mcreator.nastyasmiraclestonesmod.entity;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModAttributes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class TestCloneEntity extends PathfinderMob {
    public TestCloneEntity(EntityType<TestCloneEntity> type, Level level) {
        super(type, level);
        m_21204_().add(NastyasMiracleStonesModModAttributes.PEACOCKCLONESKIN.get(), 1).add(NastyasMiracleStonesModModAttributes.PEACOCKCLONEEYE.get(), 1);
    }
}
