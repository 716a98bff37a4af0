/*
 * Stops the third-party transformation key procedure on the client when the entity has a camo in
 * any of twelve named Curios slots. The check can be switched off globally through a static bypass
 * flag and per entity through the transformReticle variable, and server-side runs are never
 * touched.
 */
package gq.arcstudio.bnmsr.mixin.procedure;

import gq.arcstudio.bnmsr.api.vars.BnmsrVariableManager;
import gq.arcstudio.curios.util.BnmsrUtils;
import gq.arcstudio.curios.util.CuriosUtils;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for TransformationProcedure that cancels the key procedure on the client
 * when any of the listed Curios slots holds a camo.
 */
@Pseudo
@Mixin(targets = "net.mcreator.nastyasmiraclestonesmod.procedures.TransformationPriNazhatiiKlavishiProcedure", remap = false)
public class TransformationProcedureMixin {

    @Inject(method = "execute", at = @At("HEAD"), cancellable = true)
    private static void bnmsr$onExecute(LevelAccessor world, double x, double y, double z, Entity entity, CallbackInfo ci) {
        // The bypass flag is read before anything else, so while it is set the original always
        // runs on both sides.
        if (BnmsrUtils.bypassTransformationStall) return;
        // 只在客户端拦截
        if (!world.m_5776_()) return;
        // Non-living entities are never intercepted.
        if (entity instanceof LivingEntity living) {
            // Any value other than "true", in any letter case, leaves the key procedure to run
            // normally.
            if(!"true".equalsIgnoreCase(BnmsrVariableManager.get(living, "transformReticle", true))) return;

            // 检查这些槽位中是否有任意一个 camo
            boolean hasAny =
                    CuriosUtils.hasAnyCamo(living, "ladybug_miraculous", "cat_miraculous",
                            "butterfly_miraculous_slot", "fox_miraculous_slot", "turtle_miraculous_slot",
                            "bee_miraculous_slot", "wolf_miraculous_slot", "spirit_miraculous_slot",
                            "toad_miraculous_slot", "peacock_miraculous_slot", "snake_miraculous_slot",
                            "spider_miraculous_slot");

            // 有任意 camo 时取消执行
            if (hasAny) {
                ci.cancel();
            }
        }
    }
}
