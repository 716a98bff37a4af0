// Stand-in for the host mod's transformation procedure (transformation key pressed): transforms or detransforms the player.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.mcreator.nastyasmiraclestonesmod.PlayerVarsHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TransformationPriNazhatiiKlavishiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;
        var vars = PlayerVarsHelper.getVars(entity);
        vars.is_player_transformed = !vars.is_player_transformed;
        vars.syncPlayerVariables(entity);
    }
}
