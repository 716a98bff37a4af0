/*
 * Changes the spectator check inside handleContainerClick. When the player's "specialControlSenti"
 * variable is "true" and their open menu f_36096_ is a SentiplayerInventoryMenu or
 * SentiMirrorMenu, the player counts as non-spectator, so clicks in those menus are processed. In
 * every other case the redirect returns m_5833_ from the player unchanged.
 */
package gq.arcstudio.bnmsr.mixin.entity;

import gq.arcstudio.bnmsr.api.vars.BnmsrVariableManager;
import gq.arcstudio.bnmsr.world.inventory.SentiMirrorMenu;

import net.mcreator.nastyasmiraclestonesmod.world.inventory.SentiplayerInventoryMenu;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ServerGamePacketListenerImpl.class)
public class ServerGamePacketListenerImplMixin {

    @Shadow
    public ServerPlayer f_9743_;


    @Redirect(method = "handleContainerClick",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerPlayer;isSpectator()Z"))
    private boolean bnmsr$isSpectatorForInventory(ServerPlayer player) {
        // Any value other than "true", in any letter case, keeps the original behaviour.
        if (!"true".equalsIgnoreCase(BnmsrVariableManager.get(player, "specialControlSenti", false))) {
            return player.m_5833_();
        }
        AbstractContainerMenu menu = player.f_36096_;
        if (menu instanceof SentiplayerInventoryMenu || menu instanceof SentiMirrorMenu) {
            return false;
        }
        return player.m_5833_();
    }
}
