/*
 * Adjusts spectator checks on ServerPlayer in three places. The doTick and openMenu redirects
 * change their answer only when "specialControlSenti" is "true"; otherwise they return m_5833_
 * unchanged. The isSpectator hook answers false whenever the "bnmsr_is_spectator_override" flag is
 * set in persistent data.
 */
package gq.arcstudio.bnmsr.mixin.entity;

import gq.arcstudio.bnmsr.api.vars.BnmsrVariableManager;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin {

    @Redirect(
        method = "doTick",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/server/level/ServerPlayer;isSpectator()Z"
        )
    )
    private boolean bnmsr$isSpectatorDoTick(ServerPlayer player) {
        if (!"true".equalsIgnoreCase(BnmsrVariableManager.get(player, "specialControlSenti", false))) {
            return player.m_5833_();
        }
        // Returns false only for a player reporting m_5833_ whose open menu's class name contains
        // "Senti" (case-sensitive), e.g. SentiMirrorMenu.
        if (player.m_5833_() && (Object) player.f_36096_ instanceof AbstractContainerMenu menu && menu.getClass().getName().contains("Senti")) return false;
        return player.m_5833_();
    }

    @Redirect(
        method = "openMenu",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/server/level/ServerPlayer;isSpectator()Z"
        )
    )
    private boolean bnmsr$isSpectatorOpenMenu(ServerPlayer player) {
        if (!"true".equalsIgnoreCase(BnmsrVariableManager.get(player, "specialControlSenti", false))) {
            return player.m_5833_();
        }
        // Returns false for a player reporting m_5833_ whose m_8954_ is a SentiplayerEntity, or
        // who carries the override flag.
        if (player.m_5833_() && (player.m_8954_() instanceof SentiplayerEntity || player.getPersistentData().m_128471_("bnmsr_is_spectator_override"))) return false;
        return player.m_5833_();
    }

    @Inject(method = "isSpectator", at = @At("HEAD"), cancellable = true)
    private void bnmsr$isSpectatorOverride(CallbackInfoReturnable<Boolean> cir) {
        // If the flag is unset, the original isSpectator result stands.
        if (((ServerPlayer)(Object)this).getPersistentData().m_128471_("bnmsr_is_spectator_override")) {
            cir.setReturnValue(false);
        }
    }
}
