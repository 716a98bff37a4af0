// Stand-in for the host mod's action 1 procedure (action 1 key released): counts a use of the power.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class Action1PriOtpuskaniiKlavishiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;
        entity.getPersistentData().m_128347_("action_1", entity.getPersistentData().m_128459_("action_1") + 1);
    }
}
