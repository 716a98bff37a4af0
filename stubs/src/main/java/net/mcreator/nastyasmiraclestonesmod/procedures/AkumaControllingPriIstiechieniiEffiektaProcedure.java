// Stand-in for the host mod's end-of-amok-control procedure: ends the control the same way.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class AkumaControllingPriIstiechieniiEffiektaProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        SentiControlePriIstiechieniiEffiektaProcedure.execute(world, entity);
    }
}
