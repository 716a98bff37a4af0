/*
 * Guards inventory slot writes that would replace a bnmsr item. A same-item replacement inherits
 * selected tag keys from the old stack; a different-item replacement is cancelled when third-party
 * procedure code is on the call stack, the mod's own package is not, and no network handling is
 * involved. On the client this runs only while the player's weaponReticle variable is "true"; on
 * the server it always runs.
 */
package gq.arcstudio.bnmsr.mixin.inventory;

import gq.arcstudio.bnmsr.api.vars.BnmsrVariableManager;
import gq.arcstudio.curios.util.BnmsrUtils;

import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Inventory.class)
public abstract class InventoryMixin {

    @Shadow public Player f_35978_;
    @Shadow
    public abstract ItemStack m_8020_(int slot);

    @Inject(method = "setItem", at = @At("HEAD"), cancellable = true)
    private void onSetItem(int slot, ItemStack stack, CallbackInfo ci) {
        // Server-side writes always reach the checks below; client-side ones do so only when the
        // variable reads "true" in any letter case.
        if (f_35978_.m_9236_().m_5776_() && !"true".equalsIgnoreCase(BnmsrVariableManager.get(f_35978_, "weaponReticle", true))) return;
        ItemStack existing = m_8020_(slot);
        if (!BnmsrUtils.isBnmsrItem(existing)) return;

        // 同一物品：把旧标签中的特定键补到新物品上（新物品已有的不覆盖）
        if (existing.m_41720_() == stack.m_41720_()) {
            if (existing.m_41782_()) {
                CompoundTag oldTag = existing.m_41783_();
                CompoundTag newTag = stack.m_41784_();
                Set<String> keys = oldTag.m_128431_();

                for (String key : keys) {
                    // Only these exact keys plus any key ending in "_skin" are carried, e.g.
                    // "cat_skin" is copied but a bare "skin" is not; a key the new tag already
                    // holds keeps its new value.
                    if (key.equals("bnmsr_fixed_anim")
                        || key.equals("geckoAnim")
                        || key.equals("gecko_anim")
                        || key.equals("staff")
                        || key.equals("owner")
                        || key.equals("1")
                        || key.endsWith("_skin")) {
                        if (!newTag.m_128441_(key)) {
                            newTag.m_128365_(key, oldTag.m_128423_(key).m_6426_());
                        }
                    }
                }
            }
            // Same-item writes are never cancelled, whether or not any keys were copied.
            return;
        }

        // ✅ 不同物品，才做第三方检测
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        boolean foundModPackage = false;
        boolean foundOtherUsage = false;

        // The loop stops at the first mod-package frame, and once one is found the write is
        // allowed whatever third-party frames were seen before it.
        for (StackTraceElement el : trace) {
            String cls = el.getClassName();
            if (cls.contains("gq.arcstudio.bnmsr")) {
                foundModPackage = true;
                break;
            }

            if (cls.contains("nastyas") ||
                cls.contains("unifiedstones") ||
                cls.contains("mcreator")) {
                foundOtherUsage = true;
            }
        }

        if (foundOtherUsage && !foundModPackage) {
            boolean fromNetwork = false;

            for (StackTraceElement el : trace) {
                String cls = el.getClassName();
                if (cls.contains("net.minecraft.network") ||
                    cls.contains("net.minecraft.server.network")) {
                    fromNetwork = true;
                    break;
                }
            }

            // Writes arriving through packet handling are still allowed even with third-party code
            // on the stack.
            if (!fromNetwork) {
                ci.cancel();
            }

            return;
        }
    }
}
