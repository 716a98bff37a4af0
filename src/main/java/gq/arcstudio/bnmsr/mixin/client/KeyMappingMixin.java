package gq.arcstudio.bnmsr.mixin.client;

import gq.arcstudio.bnmsr.Bnmsr;
import gq.arcstudio.bnmsr.api.vars.BnmsrVariableManager;
import gq.arcstudio.bnmsr.client.BnmsrClientUtils;
import gq.arcstudio.bnmsr.client.gui.screens.CircularOptionsOverlay;
import gq.arcstudio.bnmsr.network.BnmsrPacketHandler;
import gq.arcstudio.bnmsr.network.ServerboundOpenSentiInventoryPacket;
import gq.arcstudio.curios.util.BnmsrUtils;
import gq.arcstudio.curios.util.CuriosUtils;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepts KeyMapping.consumeClick and isDown to suppress or redirect keys. When the camera
 * entity is a SentiplayerEntity other than the local player and "specialControlSenti" is true, the
 * f_92092_ key sends a ServerboundOpenSentiInventoryPacket carrying the Senti's id instead of
 * reporting a click. bnmsr$shouldCancel combines that check with the "weaponReticle" and
 * "transformReticle" variables, held items and worn camos. Both injections return false when it
 * says cancel, and consumeClick also uses up one unit of f_90818_.
 */
@Mixin(KeyMapping.class)
public abstract class KeyMappingMixin {

    /**
     * Decremented only when positive, so the injections never drive it below zero.
     */
    @Shadow
    private int f_90818_;

    @Inject(method = "consumeClick", at = @At("HEAD"), cancellable = true)
    private void bnmsr$onConsumeClick(CallbackInfoReturnable<Boolean> cir) {
        // Casting through Object is needed because the mixin class is not a KeyMapping subtype at
        // compile time.
        KeyMapping self = (KeyMapping) (Object) this;
        Minecraft mc = Minecraft.m_91087_();

        // Handle Senti Inventory redirection
        if (mc.f_91074_ != null && mc.m_91288_() instanceof SentiplayerEntity senti && mc.m_91288_() != mc.f_91074_) {
            // The variable is compared case-insensitively with "true", so a null or any other
            // value falls through to the general check.
            if ("true".equalsIgnoreCase(BnmsrVariableManager.get(mc.f_91074_, "specialControlSenti", true))) {
                if (self == mc.f_91066_.f_92092_) { // keyInventory
                    // Each call uses at most one unit: with f_90818_ at 2, one call leaves 1,
                    // sends at most one packet and returns false.
                    if (f_90818_ > 0) {
                        f_90818_--;
                        // Only send if no screen is open and the inventory was not closed within the last 250 ms.
                        if (mc.f_91080_ == null && System.currentTimeMillis() - BnmsrClientUtils.lastInventoryCloseTime > 250L) {
                            Bnmsr.LOGGER.info("Client: consumeClick triggered for keyInventory, sending ServerboundOpenSentiInventoryPacket for senti: " + senti.m_19879_());
                            BnmsrPacketHandler.INSTANCE.sendToServer(
                                new ServerboundOpenSentiInventoryPacket(senti.m_19879_())
                            );
                        }
                    }
                    // Returns false even when nothing was pending or the packet was skipped, so
                    // the original consumeClick never runs for this key while control is active.
                    cir.setReturnValue(false);
                    // Skips the general check below, which would also cancel this key.
                    return;
                }
            }
        }

        // For other keys, use normal cancellation logic
        if (bnmsr$shouldCancel()) {
            if (f_90818_ > 0) {
                f_90818_--;
            }
            // Any key that bnmsr$shouldCancel matches reports no click and loses one pending unit.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "isDown", at = @At("HEAD"), cancellable = true)
    private void bnmsr$onIsDown(CallbackInfoReturnable<Boolean> cir) {
        // Same rule as consumeClick, but nothing is decremented.
        if (bnmsr$shouldCancel()) {
            cir.setReturnValue(false);
        }
    }

    private boolean bnmsr$shouldCancel() {
        KeyMapping self = (KeyMapping) (Object) this;
        Minecraft mc = Minecraft.m_91087_();

        // With no local player, no key is cancelled.
        if (mc.f_91074_ == null) return false;

        // Check if controlling a sentiplayer
        if (mc.m_91288_() instanceof SentiplayerEntity && mc.m_91288_() != mc.f_91074_) {
            if ("true".equalsIgnoreCase(BnmsrVariableManager.get(mc.f_91074_, "specialControlSenti", true))) {
                // Suppress these two keys while controlling a Senti
                if (self == mc.f_91066_.f_92090_ || self == mc.f_91066_.f_92092_) {
                    return true;
                }
            }
        }

        // Global BNMSR Feature cancellation
        String name = self.m_90860_();
        
        // Weapon Mode / Test Weapon Mode
        if (name.equals("key.nastyas_miracle_stones_mod.test_weapon_mode") || 
            name.equals("key.nastyas_miracle_stones_mod.weapon_mode") ||
            name.endsWith(".test_weapon_mode") ||
            name.endsWith(".weapon_mode")) {
            // Both the option and a held item from either hand are required; if either is missing,
            // the key works normally.
            if ("true".equalsIgnoreCase(BnmsrVariableManager.get(mc.f_91074_, "weaponReticle", true))) {
                // If the option is on, cancel the key ONLY if holding a BNMSR item
                if (BnmsrUtils.isBnmsrItem(mc.f_91074_.m_21120_(InteractionHand.MAIN_HAND)) || 
                    BnmsrUtils.isBnmsrItem(mc.f_91074_.m_21120_(InteractionHand.OFF_HAND))) {
                    return true;
                }
            }
        }

        // Transformation
        if (name.equals("key.nastyas_miracle_stones_mod.transformation") || name.endsWith(".transformation")) {
            if ("true".equalsIgnoreCase(BnmsrVariableManager.get(mc.f_91074_, "transformReticle", true))) {
                // Keep cancelling while the circular overlay is open
                if (mc.f_91080_ instanceof CircularOptionsOverlay) {
                    return true;
                }
                
                // Otherwise cancel only when one of these miraculous camos is worn
                if (CuriosUtils.hasAnyCamo(mc.f_91074_, 
                        "ladybug_miraculous", "cat_miraculous", "butterfly_miraculous_slot", "fox_miraculous_slot",
                        "turtle_miraculous_slot", "bee_miraculous_slot", "wolf_miraculous_slot", "spirit_miraculous_slot",
                        "toad_miraculous_slot", "peacock_miraculous_slot", "snake_miraculous_slot", "spider_miraculous_slot")) {
                    return true;
                }
            }
        }

        // Any key that no branch above matches is left to the original method.
        return false;
    }
}
