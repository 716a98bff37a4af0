/*
 * Overrides how SentiplayerEntity instances report their pose, crouching and shift state, based on
 * keys in their persistent data. All three hooks use the same precedence, so their answers stay
 * consistent. A set "bnmsr_sneaking" flag means crouching. Otherwise, the presence of
 * "bnmsr_controlled" or "bnmsr_controlled_client" means standing and not crouching. With neither,
 * the original method runs.
 */
package gq.arcstudio.bnmsr.mixin.entity;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMixin {


    @Inject(method = "getPose", at = @At("HEAD"), cancellable = true)
    private void bnmsr$getPose(CallbackInfoReturnable<Pose> cir) {
        // The double cast through Object lets the mixin class refer to the real target Entity
        // instance.
        Entity self = (Entity) (Object) this;

        if (self instanceof SentiplayerEntity) {
            // The sneaking flag is checked first, so it wins even when a controlled key is also
            // present.
            if (self.getPersistentData().m_128471_("bnmsr_sneaking")) {
                cir.setReturnValue(Pose.CROUCHING);
            } else if (self.getPersistentData().m_128441_("bnmsr_controlled")
                    || self.getPersistentData().m_128441_("bnmsr_controlled_client")) {
                // When neither condition holds, no return value is set and vanilla getPose
                // continues.
                cir.setReturnValue(Pose.STANDING);
            }
        }
    }

    @Inject(method = "isCrouching", at = @At("HEAD"), cancellable = true)
    private void bnmsr$isCrouching(CallbackInfoReturnable<Boolean> cir) {
        Entity self = (Entity) (Object) this;
        if (self instanceof SentiplayerEntity) {
            if (self.getPersistentData().m_128471_("bnmsr_sneaking")) {
                cir.setReturnValue(true);
            } else if (self.getPersistentData().m_128441_("bnmsr_controlled")
                    || self.getPersistentData().m_128441_("bnmsr_controlled_client")) {
                // Being controlled forces not-crouching, which overrides whatever the entity would
                // otherwise report.
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(method = "isShiftKeyDown", at = @At("HEAD"), cancellable = true)
    private void bnmsr$isShiftKeyDown(CallbackInfoReturnable<Boolean> cir) {
        Entity self = (Entity) (Object) this;
        if (self instanceof SentiplayerEntity) {
            if (self.getPersistentData().m_128471_("bnmsr_sneaking")) {
                cir.setReturnValue(true);
            } else if (self.getPersistentData().m_128441_("bnmsr_controlled")
                    || self.getPersistentData().m_128441_("bnmsr_controlled_client")) {
                cir.setReturnValue(false);
            }
        }
    }
}
