// Stand-in for the host mod's end-of-senti-control procedure: the player returns to its body, its camera and game mode.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.mcreator.nastyasmiraclestonesmod.PlayerVarsHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;

public class SentiControlePriIstiechieniiEffiektaProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (!(entity instanceof ServerPlayer player)) return;
        var vars = PlayerVarsHelper.getVars(player);
        player.m_9213_(player);
        player.m_143403_(GameType.SURVIVAL);
        player.m_6021_(vars.body_x, vars.body_y, vars.body_z);
    }
}
