/*
 * Skips the Mob's whole serverAiStep for a tick while its persistent data marks it as controlled.
 */
package gq.arcstudio.bnmsr.mixin.entity;

import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Mob.class, priority = 1000)
public abstract class MobMixin {

    @Inject(method = "serverAiStep", at = @At("HEAD"), cancellable = true)
    private void bnmsr$onServerAiStep(CallbackInfo ci) {
        Mob self = (Mob) (Object) this;
        
        // && binds tighter than ||, so AI is skipped when "bnmsr_controlled" exists with a value
        // above zero, or when "bnmsr_controlled_client" is true. For example, a value of 0 with
        // the client flag false runs normal AI.
        if (self.getPersistentData().m_128441_("bnmsr_controlled")
                && self.getPersistentData().m_128451_("bnmsr_controlled") > 0
                || self.getPersistentData().m_128471_("bnmsr_controlled_client")) {
            ci.cancel();
        }
    }
}
