package gq.arcstudio.bnmsr.mixin.client;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMixin {

    @Inject(method = "aiStep", at = @At("HEAD"))
    private void bnmsr$onAiStepHead(CallbackInfo ci) {
        LocalPlayer self = (LocalPlayer) (Object) this;
        Minecraft mc = Minecraft.m_91087_();

        // If we are in Spectator and the camera entity is a SentiplayerEntity,
        // clear the local player's input and motion.
        if (self.m_5833_() && mc.f_91075_ instanceof SentiplayerEntity) {
            // Clear input vectors entirely so player AI computation sees no input
            self.f_108618_.f_108567_ = 0.0F; // forward impulse
            self.f_108618_.f_108566_ = 0.0F; // strafe impulse
            self.f_108618_.f_108568_ = false; // up
            self.f_108618_.f_108569_ = false; // down
            self.f_108618_.f_108570_ = false; // left
            self.f_108618_.f_108571_ = false; // right
            self.f_108618_.f_108572_ = false; // jumping

            // Cancel any active motion
            self.m_20256_(Vec3.f_82478_);
        }
    }

    @Inject(method = "aiStep", at = @At("RETURN"))
    private void bnmsr$onAiStepReturn(CallbackInfo ci) {
        LocalPlayer self = (LocalPlayer) (Object) this;
        Minecraft mc = Minecraft.m_91087_();

        // Reset shift key state after the player's tick completes
        if (self.m_5833_() && mc.f_91075_ instanceof SentiplayerEntity) {
            self.f_108618_.f_108573_ = false; // shiftKeyDown
        }
    }
}
