/*
 * Reports whether a player has a stack in any Curios slot that BnmsrUtils.isBoundTo matches
 * against an item id. isCurioEquipped first requires that a mod whose id is decoded once in the
 * static initializer is loaded. It then walks every stacks handler and slot of the player's Curios
 * inventory. Flags.bypassChecksFlag cuts each stage short, returning that stage's condition in
 * place of the search result.
 */
package gq.arcstudio.curios.util;

import gq.arcstudio.bnmsr.util.Flags;

import java.util.Optional;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModList;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosCheck {
    /**
     * Set once by the static initializer and used only for the ModList check.
     */
    private static final String requiredModId;
    
    /**
     * With the flag set, the answer is only whether the mod is loaded, and no slot is examined.
     */
    public static boolean isCurioEquipped(Player player, String itemId) {
        // 先检查所需模组是否加载
        boolean loaded = ModList.get().isLoaded(requiredModId);
        if (Flags.bypassChecksFlag) return loaded;
        if (!loaded) return false;
        // 这里才真正调用 Curios API
        return searchCurioStacks(player, itemId);
    }
    
    /**
     * Returns true on the first slot whose stack matches; an absent handler or no match gives
     * false.
     */
    private static boolean searchCurioStacks(final Player player, final String itemId) {
        Optional<ICuriosItemHandler> optional = CuriosApi.getCuriosHelper().getCuriosHandler(player)
                .resolve();
        // With the flag set, having a Curios handler at all counts as a match.
        if (Flags.bypassChecksFlag) return optional.isPresent();
        if (optional.isPresent()) {
            ICuriosItemHandler ih = optional.get();
            // Handlers are walked in the map's value order, and each handler's slots from 0 up to
            // getSlots() minus one.
            for (ICurioStacksHandler stacks : ih.getCurios().values()) {
                IDynamicStackHandler handler = stacks.getStacks();
                if (Flags.bypassChecksFlag) return false;
                
                for (int i = 0; i < handler.getSlots(); i++) {
                    boolean boundTo = BnmsrUtils.isBoundTo(handler.getStackInSlot(i), itemId);
                    if (Flags.bypassChecksFlag) return boundTo;
                    if (boundTo) return true;
                }
            }
        }
        return false;
    }
    
    static {
        // 解码模组 ID：按位置循环异或七个字节
        final char[] chars = "O&>\031*\024".toCharArray();
        // Each character is XORed with a key picked by its index mod 7; the string has six
        // characters, so the seventh key is never reached.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 76;
                    break;
                case 3:
                    key = 112;
                    break;
                case 4:
                    key = 69;
                    break;
                case 5:
                    key = 103;
                    break;
                default:
                    key = 66;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        requiredModId = new String(chars).intern();
    }
}
