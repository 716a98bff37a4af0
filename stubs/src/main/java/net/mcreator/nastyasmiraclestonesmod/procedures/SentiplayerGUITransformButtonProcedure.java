// Stand-in for the host mod's transform button of the Sentiplayer GUI: detransforms a masked selected senti, else transforms it.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.mcreator.nastyasmiraclestonesmod.PlayerVarsHelper;
import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class SentiplayerGUITransformButtonProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;
        String selected = PlayerVarsHelper.getVars(entity).selected_sentiplyer_uuid;
        for (SentiplayerEntity senti : ((Level) world).m_6443_(SentiplayerEntity.class, AABB.m_165882_(new Vec3(x, y, z), 32, 32, 32),
                e -> e.m_20149_().equalsIgnoreCase(selected))) {
            boolean masked = senti.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().map(inv -> !inv.getStackInSlot(0).m_41619_()).orElse(false);
            if (masked) SentiplayerDetransformationProcedure.execute(world, x, y, z, entity);
            else SentiplayerTransformationProcedure.execute(world, x, y, z, entity);
        }
    }
}
