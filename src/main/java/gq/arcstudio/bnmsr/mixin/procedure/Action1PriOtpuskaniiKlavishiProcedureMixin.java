/*
 * Runs ahead of the third-party action-1 key-release procedure: it ends the two control effects
 * and, for a player for whom m_5833_ is true, runs both effect-end procedures, then skips the
 * original procedure if any of that happened.
 */
package gq.arcstudio.bnmsr.mixin.procedure;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModMobEffects;
import net.mcreator.nastyasmiraclestonesmod.procedures.AkumaControllingPriIstiechieniiEffiektaProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiControlePriIstiechieniiEffiektaProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "net.mcreator.nastyasmiraclestonesmod.procedures.Action1PriOtpuskaniiKlavishiProcedure", remap = false)
public class Action1PriOtpuskaniiKlavishiProcedureMixin {
    @Inject(method = "execute", at = @At("HEAD"), cancellable = true)
    private static void bnmsr$onAction1(LevelAccessor world, double x, double y, double z, Entity entity, CallbackInfo ci) {
		// Set whenever an effect is removed or the end procedures run; only then is m_6915_ called
		// and the original cancelled, and non-living entities always reach the original.
		boolean flag = false;
        if (entity instanceof LivingEntity livingEntity) {
            // The two effects are checked separately, so an entity holding both loses both in one
            // call.
            if (livingEntity.m_21023_(NastyasMiracleStonesModModMobEffects.SENTI_CONTROLE.get())) {
                livingEntity.m_21195_(NastyasMiracleStonesModModMobEffects.SENTI_CONTROLE.get());
                flag = true;
            }
            if (livingEntity.m_21023_(NastyasMiracleStonesModModMobEffects.AMOK_CONTROLLING.get())) {
                livingEntity.m_21195_(NastyasMiracleStonesModModMobEffects.AMOK_CONTROLLING.get());
                flag = true;
            }
            if (livingEntity instanceof Player player) {
                // This branch does not depend on the effects above, so such a player gets both end
                // procedures and a cancelled original even with neither effect active.
                if (player.m_5833_()) {
                    SentiControlePriIstiechieniiEffiektaProcedure.execute(world, entity);
                    AkumaControllingPriIstiechieniiEffiektaProcedure.execute(world, entity);
                    flag = true;
                }
            }
            if (flag) {
                if (livingEntity instanceof Player player) {
                    player.m_6915_();
                }
                ci.cancel();
            }
        }
    }
}
