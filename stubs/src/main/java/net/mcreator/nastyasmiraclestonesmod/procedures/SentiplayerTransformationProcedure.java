// Stand-in for the host mod's Sentiplayer transformation: the player's selected senti nearby, unless it detransformed
// by itself, puts on the mask of its miraculous.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.mcreator.nastyasmiraclestonesmod.PlayerVarsHelper;
import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

public class SentiplayerTransformationProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;
        String selected = PlayerVarsHelper.getVars(entity).selected_sentiplyer_uuid;
        for (SentiplayerEntity senti : ((Level) world).m_6443_(SentiplayerEntity.class, AABB.m_165882_(new Vec3(x, y, z), 32, 32, 32), e -> true))
            if (senti.m_20149_().equals(selected) && !senti.m_20088_().m_135370_(SentiplayerEntity.DATA_had_detransformed))
                senti.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(inv ->
                        ((IItemHandlerModifiable) inv).setStackInSlot(0, new ItemStack(NastyasMiracleStonesModModItems.SENTIPLAYER_MASK.get())));
    }
}
