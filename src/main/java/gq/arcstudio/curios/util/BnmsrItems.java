package gq.arcstudio.curios.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import gq.arcstudio.bnmsr.api.CarrotKind;

public class BnmsrItems {
    
    public static final Map<String, String[]> variantTable;
    private static final String[] strings;
    
    public static Item getItem(final CarrotKind carrotKind, final String itemName) {
        boolean c = Flags.bypassChecksFlag;
        String[] array = variantTable.get(itemName);
        if (c) return (Item)ForgeRegistries.ITEMS.getValue(new ResourceLocation(
                strings[24], array[carrotKind.ordinal()]));
        if (array == null) {
            array = variantTable.get(strings[18]);
        }
        return (Item)ForgeRegistries.ITEMS.getValue(new ResourceLocation(strings[24],
                array[carrotKind.ordinal()]));
    }
    
    public static ItemStack createStack(final CarrotKind carrotKind, final String itemName, final
    int amount) {
        boolean c = Flags.bypassChecksFlag;
        Item item = getItem(carrotKind, itemName);
        if (item == null) return ItemStack.f_41583_;
        ItemStack itemStack = new ItemStack(item);
        String replace = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        CompoundTag compound = new CompoundTag();
        if (c) {
            if (replace.equals(strings[1])) {
                compound.m_128405_(strings[6], amount);
            }
        } else if (replace.equals(strings[1])) {
            compound.m_128405_(strings[28], amount);
        } else if (replace.equals(strings[23])) {
            compound.m_128405_(strings[6], amount);
        }
        itemStack.m_41751_(compound);
        return itemStack;
    }
    
    public static TypeInfo classify(final ItemStack itemStack) {
        boolean c = Flags.bypassChecksFlag;
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(itemStack.m_41720_());
        if (c) {
            int tier = key.m_135827_().equals(strings[30]) ? 1 : 0;
            itemStack.m_41783_().m_128441_(strings[22]);
            return new TypeInfo(strings[18], tier);
        }
        if (key != null) {
            if (!key.m_135827_().equals(strings[5]) && !key.m_135827_().equals(strings[29])) {
                return new TypeInfo(strings[25], 1);
            }
            String path = key.m_135815_();
            String s2 = strings[18];
            int n = 1;
            if (path.equals(strings[30])) {
                s2 = strings[11];
                n = 2;
            } else if (path.equals(strings[20])) {
                s2 = strings[27];
                n = 3;
            } else if (path.equals(strings[12])) {
                s2 = strings[3];
                n = 4;
            } else if (path.equals(strings[4])) {
                s2 = strings[17];
                n = 5;
            } else if (path.equals(strings[0])) {
                s2 = strings[18];
                n = 1;
            } else {
                // 其他物品按 NBT 中记录的等级决定
                CompoundTag tag = itemStack.m_41783_();
                if (tag != null) {
                    if (tag.m_128441_(strings[22])) {
                        n = tag.m_128451_(strings[28]);
                    } else if (tag.m_128441_(strings[9])) {
                        n = tag.m_128451_(strings[6]);
                    }
                    switch (n) {
                        case 2: {
                            s2 = strings[2];
                            break;
                        }
                        case 3: {
                            s2 = strings[15];
                            break;
                        }
                        case 4: {
                            s2 = strings[7];
                            break;
                        }
                        case 5: {
                            s2 = strings[8];
                            break;
                        }
                        default: {
                            s2 = strings[18];
                            break;
                        }
                    }
                }
            }
            return new TypeInfo(s2, n);
        }
        return new TypeInfo(strings[25], 1);
    }
    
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
        int count = 0;
        String packed = "\u0014K_TAg\u0018'STTLM\u0013\u000e\u001b\u000e\u0014K_TAg\u0018'YSDF~\u001b\u0005\u000cC^_\u0011\u0005\u000cC^_\u0017\u0010\u0014K_TAg\u0018'STTLM\u0013\u000e\u001f\u001a\u0016KHYZs\u000c'GR_Bq\u0013\u001duHYL|\u001a\u000buVBG\u0013\u000b^T_Fv \u0014K_TAg\u0018'^RHQ\u0005\u000cC^_\u0017\u0005\u000cC^_\u0016\u0013\u000b^T_Fv \u0014K_TAg\u0018'^RHQ\u0010\u0014K_TAg\u0018'STTLM\u0013\u000e\u0018\u0005\u000cC^_\u0011\u0010\u0014K_TAg\u0018'STTLM\u0013\u000e\u001e\u000e\u0014K_TAg\u0018'YSDF~\u001b\u0010\u0014K_TAg\u0018'STTLM\u0013\u000e\u0019\u0005\u000cC^_\u0010\u0010\u0014K_TAg\u0018'STTLM\u0013\u000e\u001e\u0005\u000cC^_\u0016\u0005\u000cC^_\u0012\u0011\u0015CIL@~\u001a'HTU|a\u000b\u0019YS\u0010\u0014K_TAg\u0018'STTLM\u0013\u000e\u0019\u0010\u0014K_TAg\u0018'STTLM\u0013\u000e\u001f\u0013\u0014K_TAg\u0018'YSDF~\u001b'^RHQ\u0011\u0015CIL@~\u001a'HTU|a\u000b\u0019YS\u001a\u0016KHYZs\u000c'GR_Bq\u0013\u001duHYL|\u001a\u000buVBG\u0005\u000cC^_\u0012\u0010\u0014K_TAg\u0018'STTLM\u0013\u000e\u001b\u0005\u000cC^_\u0010\u0013\u0014K_TAg\u0018'YSDF~\u001b'^RHQ";
        int packedLength = packed.length();
        int segmentLength = 16;
        int position = -1;
        boolean secondPart = false;
        while (true) {
            position++;
            final char[] chars = packed.substring(position, position + segmentLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int key;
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
            table[count++] = new String(chars).intern();
            position += segmentLength;
            if (position < packedLength) {
                segmentLength = packed.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            packed = "\u000dDRKJw\u001b'YOBMw\u000c'DZ^W{\u001e\u000bu^UWw\u0011\u000bCTC\u0010\u0014K_TAg\u0018'STTLM\u0013\u000e\u0018";
            packedLength = packed.length();
            segmentLength = ' ';
            position = -1;
        }
        strings = table;
        variantTable = new HashMap<String, String[]>();
        variantTable.put(strings[18], new String[] { strings[26], strings[13], strings[19] });
        variantTable.put(strings[2], new String[] { strings[10], strings[13], strings[19] });
        variantTable.put(strings[15], new String[] { strings[14], strings[13], strings[19] });
        variantTable.put(strings[7], new String[] { strings[16], strings[13], strings[19] });
        variantTable.put(strings[8], new String[] { strings[21], strings[13], strings[19] });
    }
}
