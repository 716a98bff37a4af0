/*
 * Tests whether items carry one fixed item tag, and searches an entity's Curios slot groups for
 * the first such item. A static initializer builds the tag's ResourceLocation once, when the class
 * loads. isCurio checks a stack against that tag, findCurio scans one slot group using isCurio,
 * and hasAnyCamo repeats findCurio over several group names.
 */
package gq.arcstudio.curios.util;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * <p>
 * Curios 工具类
 * </p>
 */
public class CuriosUtils {
    /**
     * Set once in the static block, with the second built string as namespace and the first as
     * path.
     */
    private static final ResourceLocation curioTag;

    static {
        String[] build = new String[2];
        int buildIdx = 0;
        String value = "Vv\035\000s\014=Xi\005Qu\0038u";
        int valueLength = value.length();
        // 每段长度由前一段之后的字符给出，首段长度为 9
        int chunkLength = 9;
        // Starts at -1 because each pass increments it first, which skips the length character
        // placed before every chunk after the first.
        int offset = -1;

        while (true) {
            offset++;
            char[] enc = value.substring(offset, offset + chunkLength).toCharArray();

            for (int i = 0; i < enc.length; i++) {
                int decKey;
                // Each character is XORed with a key that cycles every 7 positions and restarts
                // with each chunk.
                switch (i % 7) {
                    case 0:
                        decKey = 55;
                        break;
                    case 1:
                        decKey = 26;
                        break;
                    case 2:
                        decKey = 113;
                        break;
                    case 3:
                        decKey = 95;
                        break;
                    case 4:
                        decKey = 16;
                        break;
                    case 5:
                        decKey = 109;
                        break;
                    default:
                        decKey = 80;
                        break;
                }
                enc[i] = (char) (enc[i] ^ decKey);
            }

            // build has room for two entries, so the input must yield exactly two chunks.
            build[buildIdx++] = new String(enc).intern();

            // Ends once the offset reaches the end; otherwise the character at that offset gives
            // the next chunk's length.
            if ((offset += chunkLength) >= valueLength) {
                break;
            }
            chunkLength = value.charAt(offset);
        }

        curioTag = new ResourceLocation(build[1], build[0]);
    }

    /**
     * 判断是否为 Curio Item
     *
     * @param itemStack ItemStack
     * @return boolean
     */
    public static boolean isCurio(ItemStack itemStack) {
        // Null and empty stacks return false before any tag lookup.
        return !(itemStack == null || itemStack.m_41619_()) && itemStack.m_204117_(ItemTags.create(curioTag));
    }

    /**
     * 在实体指定类型的饰品栏中查找第一个 Curio Item
     *
     * @param entity entity
     * @param type   type
     * @return Optional.of(ItemStack) / Optional.empty()
     */
    public static Optional<ItemStack> findCurio(LivingEntity entity, String type) {
        // An entity without a Curios handler, or lacking the named group, yields empty.
        return CuriosApi.getCuriosHelper().getCuriosHandler(entity).resolve()
                .flatMap(inv -> inv.getStacksHandler(type).map(stacksHandler -> {
                    IDynamicStackHandler stacks = stacksHandler.getStacks();
                    for (int i = 0; i < stacks.getSlots(); i++) {
                        ItemStack stack = stacks.getStackInSlot(i);
                        if (isCurio(stack)) return stack;
                    }
                    // A null from map makes the Optional empty, so a group with no tagged item
                    // also yields empty.
                    return null;
                }))
                .filter(itemStack -> itemStack != null);
    }

    /**
     * 检查实体的任意指定伪装槽中是否存在 Curio Item
     *
     * @param entity entity
     * @param types  types
     * @return boolean
     */
    public static boolean hasAnyCamo(LivingEntity entity, String... types) {
        // Returns true at the first group holding a tagged item; with no types it returns false.
        for (String type : types) {
            if (findCurio(entity, type).isPresent()) {
                return true;
            }
        }
        return false;
    }
}
