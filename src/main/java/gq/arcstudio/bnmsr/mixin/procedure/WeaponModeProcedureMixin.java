/*
 * Skips the third-party weapon-mode key-release procedure on the client when the entity holds a
 * bnmsr item in either hand, provided its weaponReticle variable is "true".
 */
package gq.arcstudio.bnmsr.mixin.procedure;

import gq.arcstudio.bnmsr.api.vars.BnmsrVariableManager;
import gq.arcstudio.curios.util.BnmsrUtils;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels the weapon mode key procedure on the client when either hand holds a bnmsr item.
 */
@Pseudo
@Mixin(targets = "net.mcreator.nastyasmiraclestonesmod.procedures.WeaponModePriOtpuskaniiKlavishiProcedure", remap = false)
public class WeaponModeProcedureMixin {

    @Inject(method = "execute", at = @At("HEAD"), cancellable = true)
    private static void onExecute(LevelAccessor world, double x, double y, double z, Entity entity, CallbackInfo ci) {
        // Server-side calls always run the original procedure.
        if (!world.m_5776_()) return;
        if (entity instanceof LivingEntity living) {
            // The same weaponReticle switch gates the inventory write guard on the client.
            if(!"true".equalsIgnoreCase(BnmsrVariableManager.get(living, "weaponReticle", true))) return;

            // Both hand stacks are tested, so an item in just one of them is enough to cancel.
            if (BnmsrUtils.isBnmsrItem(living.m_21205_())
             || BnmsrUtils.isBnmsrItem(living.m_21206_())) {
                ci.cancel();
            }
        }
    }
}
