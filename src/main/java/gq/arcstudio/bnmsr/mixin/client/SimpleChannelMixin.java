/*
 * Cancels outgoing client-to-server messages on SimpleChannel by looking at the message's class
 * name. The check runs first in sendToServer. Messages from the gq.arcstudio.bnmsr package are
 * never touched. On the client, names that look like weapon-mode messages are dropped when the
 * "weaponReticle" variable is "true" and either hand holds an item that BnmsrUtils accepts. Names
 * containing "transformation" are dropped while a CircularOptionsOverlay is open. They are also
 * dropped when "transformReticle" is "true" and any listed Curios slot reports camo. Every other
 * case lets the message go out.
 */
package gq.arcstudio.bnmsr.mixin.client;

import gq.arcstudio.bnmsr.api.vars.BnmsrVariableManager;
import gq.arcstudio.bnmsr.client.gui.screens.CircularOptionsOverlay;
import gq.arcstudio.curios.util.BnmsrUtils;
import gq.arcstudio.curios.util.CuriosUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.simple.SimpleChannel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SimpleChannel.class)
public class SimpleChannelMixin {

    @Inject(
            method = "sendToServer",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private void bnmsr$onSendToServer(Object msg, CallbackInfo ci) {
        String cName = msg.getClass().getName();

        // This check uses the original, case-sensitive name, so the mod's own messages pass
        // through before any keyword matching.
        if (cName.startsWith("gq.arcstudio.bnmsr")) return;

        // Lowercasing makes the keyword checks case-insensitive, e.g. "WeaponModeMessage" becomes
        // "weaponmodemessage" and matches "weaponmode".
        String cls = cName.toLowerCase();

        // The body runs only on the client dist. On any other dist nothing happens and the message
        // is sent unchanged.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            Minecraft mc = Minecraft.m_91087_();
            // With no f_91074_, the method returns without cancelling, so the message is sent.
            if (mc.f_91074_ == null) return;

            // Names containing "buttonmessage" are excluded even when they match a keyword, e.g.
            // "...ButterflyButtonMessage" is never cancelled here.
            if ((cls.contains("weaponmode") || cls.contains("butterfly") || cls.contains("hawkmoth") ||
                    cls.contains("monarch") || cls.contains("betterfly") || cls.contains("chrysalis") ||
                    cls.contains("flute") || cls.contains("turtle") || cls.contains("snake")) && !cls.contains("buttonmessage")) {

                String reticleOn = BnmsrVariableManager.get(mc.f_91074_, "weaponReticle", true);
                // This return also skips the transformation block below, so a name matching both
                // groups is never cancelled while this setting is off.
                if (!"true".equalsIgnoreCase(reticleOn)) return;

                ItemStack main = mc.f_91074_.m_21120_(InteractionHand.MAIN_HAND);
                ItemStack off = mc.f_91074_.m_21120_(InteractionHand.OFF_HAND);

                if (BnmsrUtils.isBnmsrItem(main) || BnmsrUtils.isBnmsrItem(off)) {
                    ci.cancel();
                    return;
                }
            }

            if (cls.contains("transformation")) {
                // The open overlay cancels regardless of the "transformReticle" setting.
                if (mc.f_91080_ instanceof CircularOptionsOverlay) {
                     ci.cancel();
                     return;
                }

                String reticleOn = BnmsrVariableManager.get(mc.f_91074_, "transformReticle", true);
                if (!"true".equalsIgnoreCase(reticleOn)) return;

                boolean hasArmor = CuriosUtils.hasAnyCamo(mc.f_91074_,
                        "ladybug_miraculous", "cat_miraculous", "butterfly_miraculous_slot",
                        "fox_miraculous_slot", "turtle_miraculous_slot", "bee_miraculous_slot",
                        "wolf_miraculous_slot", "spirit_miraculous_slot", "toad_miraculous_slot",
                        "peacock_miraculous_slot", "snake_miraculous_slot", "spider_miraculous_slot");

                if (hasArmor) {
                    ci.cancel();
                }
            }
        });
    }
}
