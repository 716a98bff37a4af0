package gq.arcstudio.bnmsr.mixin.client;

import gq.arcstudio.bnmsr.client.BnmsrClientUtils;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractClientPlayer.class)
public abstract class AbstractClientPlayerMixin {

    @Inject(method = "getSkinTextureLocation", at = @At("HEAD"), cancellable = true)
    private void bnmsr$redirectSkinTexture(CallbackInfoReturnable<ResourceLocation> cir) {
        Minecraft mc = Minecraft.m_91087_();
        // Compare this instance with the local player to check if we are rendering ourselves.
        // Also ensure the local player is a spectator whose camera entity is a Sentiplayer.
        if (mc != null && mc.f_91074_ != null
                && (Object) this == mc.f_91074_
                && mc.f_91074_.m_5833_()
                && mc.f_91075_ instanceof SentiplayerEntity sentiplayerEntity) {
            
            ResourceLocation texture = BnmsrClientUtils.getSentiplayerTexture(sentiplayerEntity);
            cir.setReturnValue(texture);
        }
    }

    // Report the "default" model name while the camera is on a Sentiplayer
    @Inject(method = "getModelName", at = @At("HEAD"), cancellable = true)
    private void bnmsr$redirectModelName(CallbackInfoReturnable<String> cir) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null && mc.f_91074_ != null
                && (Object) this == mc.f_91074_
                && mc.f_91074_.m_5833_()
                && mc.f_91075_ instanceof SentiplayerEntity) {
            cir.setReturnValue("default");
        }
    }
}
