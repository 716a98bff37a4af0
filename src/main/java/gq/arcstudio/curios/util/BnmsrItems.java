/*
 * Maps a carrot kind and a variant name to a registered item, builds stacks of that item with an
 * integer amount in NBT, and classifies stacks back into a label and tier. Every literal comes
 * from the strings table, which the static initializer fills before it builds the lookup map from
 * it. getItem picks a variant row and indexes it by the kind's ordinal under one fixed namespace.
 * createStack wraps that item and stores the amount under a key chosen by its path. classify works
 * the other way, using the item path or, failing that, tier numbers read from the stack's tag.
 * Flags.bypassChecksFlag changes the branch taken in each of the three methods.
 */
package gq.arcstudio.curios.util;

import gq.arcstudio.bnmsr.util.Flags;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import gq.arcstudio.bnmsr.api.CarrotKind;

public class BnmsrItems {
    
    /**
     * Keyed by variant name; each row holds three item paths indexed by CarrotKind ordinal, so
     * only kinds with ordinals 0 to 2 can be looked up.
     */
    public static final Map<String, String[]> variantTable;
    /**
     * Holds 31 decoded literals shared by every method; each index is fixed by the order of the
     * segments in the initializer.
     */
    private static final String[] strings;
    
    /**
     * An unknown name falls back to the row stored under strings[18], so a row is always found;
     * the result is whatever the Forge item registry returns for the location built from it.
     */
    public static Item getItem(final CarrotKind carrotKind, final String itemName) {
        String[] array = variantTable.get(itemName);
        // The early return builds the same location as the general path below; it applies only
        // when the name is known.
        if (Flags.bypassChecksFlag && array != null) return ForgeRegistries.ITEMS.getValue(new ResourceLocation(
                strings[24], array[carrotKind.ordinal()]));
        if (array == null) {
            array = variantTable.get(strings[18]);
        }
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(strings[24],
                array[carrotKind.ordinal()]));
    }
    
    /**
     * Returns the empty stack when the registry gives no item; otherwise the stack gets a fresh
     * compound holding at most one integer, the amount.
     */
    public static ItemStack createStack(final CarrotKind carrotKind, final String itemName, final
    int amount) {
        Item item = getItem(carrotKind, itemName);
        if (item == null) return ItemStack.f_41583_;
        ItemStack itemStack = new ItemStack(item);
        String path = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        CompoundTag compound = new CompoundTag();
        // With the flag set only the strings[1] path receives the amount, so strings[23] items
        // then get an empty tag.
        if (Flags.bypassChecksFlag) {
            if (path.equals(strings[1])) {
                compound.m_128405_(strings[28], amount);
            }
        } else if (path.equals(strings[1])) {
            compound.m_128405_(strings[28], amount);
        } else if (path.equals(strings[23])) {
            compound.m_128405_(strings[6], amount);
        }
        // The tag is attached even when it stayed empty.
        itemStack.m_41751_(compound);
        return itemStack;
    }
    
    /**
     * A stack with no registry key gets label strings[25] at tier 1. So does one from a namespace
     * other than strings[5] or strings[29] while the flag is clear.
     */
    public static TypeInfo classify(final ItemStack itemStack) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(itemStack.m_41720_());
        if (key != null) {
            if (!Flags.bypassChecksFlag && !key.m_135827_().equals(strings[5]) && !key.m_135827_().equals(strings[29])) {
                return new TypeInfo(strings[25], 1);
            }
            String path = key.m_135815_();
            String label = strings[18];
            int tier = 1;
            // Five known paths map straight to fixed tiers; for example, path strings[12] yields
            // label strings[3] with tier 4.
            if (path.equals(strings[30])) {
                label = strings[11];
                tier = 2;
            } else if (path.equals(strings[20])) {
                label = strings[27];
                tier = 3;
            } else if (path.equals(strings[12])) {
                label = strings[3];
                tier = 4;
            } else if (path.equals(strings[4])) {
                label = strings[17];
                tier = 5;
            } else if (path.equals(strings[0])) {
                label = strings[18];
                tier = 1;
            } else {
                // 其他物品按 NBT 中记录的等级决定
                CompoundTag tag = itemStack.m_41783_();
                if (tag != null) {
                    // A tag containing strings[22] supplies the tier from strings[28], and one
                    // containing strings[9] supplies it from strings[6]; with neither, the tier
                    // stays 1.
                    if (tag.m_128441_(strings[22])) {
                        tier = tag.m_128451_(strings[28]);
                    } else if (tag.m_128441_(strings[9])) {
                        tier = tag.m_128451_(strings[6]);
                    }
                    // Tiers outside 2 to 5 take the default label strings[18], but the tier itself
                    // is returned unclamped, so a stored 7 gives (strings[18], 7).
                    switch (tier) {
                        case 2: {
                            label = strings[2];
                            break;
                        }
                        case 3: {
                            label = strings[15];
                            break;
                        }
                        case 4: {
                            label = strings[7];
                            break;
                        }
                        case 5: {
                            label = strings[8];
                            break;
                        }
                        default: {
                            label = strings[18];
                            break;
                        }
                    }
                }
            }
            return new TypeInfo(label, tier);
        }
        return new TypeInfo(strings[25], 1);
    }
    
    /**
     * Immutable label and tier pair returned by classify.
     */
    public static class TypeInfo
    {
        public final String label;
        public final int tier;
        
        public TypeInfo(final String label, final int tier) {
            this.label = label;
            this.tier = tier;
        }
    }
    
    static {
        // 解码字符串表：两段数据，每段由长度前缀的片段组成，首个片段长度固定
        final String[] table = new String[31];
        // Index of the next table slot to fill.
        int count = 0;
        String packed = "\024K_TAg\030'STTLM\023\016\033\016\024K_TAg\030'YSDF~\033\005\014C^_\021\005\014C^_\027\020\024K_TAg\030'STTLM\023\016\037\032\026KHYZs\014'GR_Bq\023\035uHYL|\032\013uVBG\023\013^T_Fv \024K_TAg\030'^RHQ\005\014C^_\027\005\014C^_\026\023\013^T_Fv \024K_TAg\030'^RHQ\020\024K_TAg\030'STTLM\023\016\030\005\014C^_\021\020\024K_TAg\030'STTLM\023\016\036\016\024K_TAg\030'YSDF~\033\020\024K_TAg\030'STTLM\023\016\031\005\014C^_\020\020\024K_TAg\030'STTLM\023\016\036\005\014C^_\026\005\014C^_\022\021\025CIL@~\032'HTU|a\013\031YS\020\024K_TAg\030'STTLM\023\016\031\020\024K_TAg\030'STTLM\023\016\037\023\024K_TAg\030'YSDF~\033'^RHQ\021\025CIL@~\032'HTU|a\013\031YS\032\026KHYZs\014'GR_Bq\023\035uHYL|\032\013uVBG\005\014C^_\022\020\024K_TAg\030'STTLM\023\016\033\005\014C^_\020\023\024K_TAg\030'YSDF~\033'^RHQ";
        int packedLength = packed.length();
        int segmentLength = 16;
        // Starts at -1 because each pass increments before slicing, which also steps over the
        // length character read at the end of the previous pass.
        int position = -1;
        boolean secondPart = false;
        while (true) {
            position++;
            final char[] chars = packed.substring(position, position + segmentLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int key;
                // Each character is XORed with a key chosen by its index within the segment,
                // cycling through seven values.
                switch (j % 7) {
                    case 0:
                        key = 120;
                        break;
                    case 1:
                        key = 42;
                        break;
                    case 2:
                        key = 59;
                        break;
                    case 3:
                        key = 45;
                        break;
                    case 4:
                        key = 35;
                        break;
                    case 5:
                        key = 18;
                        break;
                    default:
                        key = 127;
                        break;
                }
                chars[j] = (char) (chars[j] ^ key);
            }
            // Interning lets equal decoded strings share one instance.
            table[count++] = new String(chars).intern();
            position += segmentLength;
            // While data remains, the character at position gives the length of the next segment.
            if (position < packedLength) {
                segmentLength = packed.charAt(position);
                continue;
            }
            // When the first part runs out, the loop switches to the second packed string; when
            // the second part runs out, the loop ends.
            if (secondPart) {
                break;
            }
            secondPart = true;
            packed = "\015DRKJw\033'YOBMw\014'DZ^W{\036\013u^UWw\021\013CTC\020\024K_TAg\030'STTLM\023\016\030";
            packedLength = packed.length();
            // The space character's code, 32, is the length of the second part's first segment.
            segmentLength = ' ';
            position = -1;
        }
        strings = table;
        // Built only after strings is assigned, since every key and row entry reads from it; all
        // five rows share the same second and third entries.
        variantTable = new HashMap<String, String[]>();
        variantTable.put(strings[18], new String[] { strings[26], strings[13], strings[19] });
        variantTable.put(strings[2], new String[] { strings[10], strings[13], strings[19] });
        variantTable.put(strings[15], new String[] { strings[14], strings[13], strings[19] });
        variantTable.put(strings[7], new String[] { strings[16], strings[13], strings[19] });
        variantTable.put(strings[8], new String[] { strings[21], strings[13], strings[19] });
    }
}
