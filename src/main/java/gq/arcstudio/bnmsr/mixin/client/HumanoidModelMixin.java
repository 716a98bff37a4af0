package gq.arcstudio.bnmsr.mixin.client;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs at the start of HumanoidModel.setupAnim. For a SentiplayerEntity whose persistent data has
 * either the "bnmsr_controlled" or the "bnmsr_controlled_client" key, it copies the stored
 * "bnmsr_sneaking" boolean into the model's f_102817_ field.
 */
@Mixin(HumanoidModel.class)
public class HumanoidModelMixin {

    @Inject(method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V", at = @At("HEAD"))
    private void bnmsr$setupAnim(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        // Either marker key is enough; when neither is present the field is left unchanged, so a
        // value written earlier is not reset here.
        if (entity instanceof SentiplayerEntity && (entity.getPersistentData().m_128441_("bnmsr_controlled") || entity.getPersistentData().m_128441_("bnmsr_controlled_client"))) {
            // Mirror the stored sneaking state onto the model's crouching flag
            ((HumanoidModel<?>) (Object) this).f_102817_ = entity.getPersistentData().m_128471_("bnmsr_sneaking");
        }
    }
}
