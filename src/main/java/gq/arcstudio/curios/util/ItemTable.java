package gq.arcstudio.curios.util;

import java.util.HashMap;
import java.util.Map;

import gq.arcstudio.bnmsr.api.AmethystKind;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemTable {
    // Variant type -> item ids, indexed by AmethystKind ordinal
    public static final Map<String, String[]> VARIANT_ITEMS;
    private static final String[] strings;

    static {
        String[] decoded = new String[32];
        int count = 0;
        // Two encoded blocks; every part after the first is prefixed by its length
        String[] blocks = {"\u001815\u000f\u0006D\u0019\u0011\u001d2,#\u0013A\u000f\u000f8\u000b\u001f\u0019L\u0009\u000847\u0010\u001d2,#\u0006]\u001f\u001a/\u000b\u001b\u001aA\u001e\u001e3 \u000e3=\u001a\u001cH\u001e$. \u0013\u001bH\u0009$35\u000f\u0001D\u001b\u0008\u00021\u0004\u0001H\u0014\u00084;\u0012\u0013\u0008);\u000e\u0010I%\u00164&\u001d\u0012H%\u00178\"\u0019\u0019\u0006\u001c28\u0018\u0010C\u0007\u001f82\u001d\u0000A\u000e\u0011\u00164&\u001d\u0016A\u001f$?;\u0004*^\u000e\u001a.<\u000a\u001d2,#\u0018D\u0008\u001a:1\u0010\u001d2,#\u0006]\u001f\u001a/\u000b\u000f\u001dL\u001e\u0014*\u0007\u001815\u000f\u0006D\u0019", "\u0008);\u000e\u0010I%\u001d2,#\u0013A\u000f\u000f8\u000b\u000a\u0014_\u0013\u001a3 \u000a\u001d2,#\u0018D\u0008\u001a:1\u0011\u001d2,#\u0013A\u000f\u000f8\u000b\u001f\u0007T\u0009\u000f<8\u0009\u001d2,#\u0006]\u001f\u001a/\u0009\u001d2,#\u0013A\u000f\u000f8\u0004\u001f<&\u0017\u0013\u0008);\u000e\u0010I%\u00164&\u001d\u0012H%\u00178\"\u0019\u0019\u001a\u0015<'\u0008\u000cL\u0009$0=\u000e\u0014N\u0016\u001e\u0002'\u0008\u001aC\u001f\u0008\u00029\u0013\u0011\u0006\u000855\u0018\u001aZ\u0010\u001d2,#\u0013A\u000f\u000f8\u000b\u000f\u001dL\u001e\u0014*\u001a\u0015<'\u0008\u000cL\u0009$0=\u000e\u0014N\u0016\u001e\u0002'\u0008\u001aC\u001f\u0008\u00029\u0013\u0011\u0007\u0018/-\u000f\u0001L\u0016\u0018\u0008);\u000e\u0010I%\u001d2,#\u0013A\u000f\u000f8\u000b\u000a\u0014_\u0013\u001a3 \u0006\u000855\u0018\u001aZ\u0007\u0018/-\u000f\u0001L\u0016\u0011\u00164&\u001d\u0016A\u001f$?;\u0004*^\u000e\u001a.<\u0011\u001d2,#\u0006]\u001f\u001a/\u000b\u001f\u0019L\u0009\u000847\u0007\u001f82\u001d\u0000A\u000e\u0006\u001c28\u0018\u0010C\u0010\u001d2,#\u0013A\u000f\u000f8\u000b\u001b\u001aA\u001e\u001e3\u0011\u001d2,#\u0006]\u001f\u001a/\u000b\u001f\u0007T\u0009\u000f<8"};
        char[] firstLengths = {'\u0007', '\u0018'};
        for (int block = 0; block < blocks.length; block++) {
            String data = blocks[block];
            int dataLength = data.length();
            int pos = 0;
            char partLength = firstLengths[block];
            while (true) {
                decoded[count++] = decode(data.substring(pos, pos + partLength));
                pos += partLength;
                if (pos >= dataLength) {
                    break;
                }
                partLength = data.charAt(pos);
                pos++;
            }
        }
        strings = decoded;
        VARIANT_ITEMS = new HashMap<>();
        VARIANT_ITEMS.put(strings[28], new String[]{strings[15], strings[14], strings[8], strings[26]});
        VARIANT_ITEMS.put(strings[5], new String[]{strings[30], strings[2], strings[8], strings[26]});
        VARIANT_ITEMS.put(strings[25], new String[]{strings[13], strings[31], strings[8], strings[26]});
        VARIANT_ITEMS.put(strings[24], new String[]{strings[20], strings[9], strings[8], strings[26]});
        VARIANT_ITEMS.put(strings[0], new String[]{strings[1], strings[27], strings[8], strings[26]});
    }

    private static String decode(String part) {
        char[] chars = part.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 124;
                    break;
                case 4:
                    key = 117;
                    break;
                case 5:
                    key = 45;
                    break;
                default:
                    key = 122;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public static Variant getVariant(ItemStack stack) {
        ResourceLocation keyName = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (keyName == null) {
            return new Variant(strings[28], 0);
        }
        String namespace = keyName.m_135827_();
        if (!namespace.equals(strings[18]) && !namespace.equals(strings[3])) {
            return new Variant(strings[28], 0);
        }
        String path = keyName.m_135815_();
        String str2 = strings[28];
        int m13g = 0;
        if (path.contains(strings[10])) {
            str2 = strings[10];
            m13g = 1;
        } else if (path.contains(strings[29])) {
            str2 = strings[29];
            m13g = 2;
        } else if (path.contains(strings[22])) {
            str2 = strings[22];
            m13g = 3;
        } else if (path.contains(strings[16]) || path.contains(strings[19])) {
            str2 = strings[19];
            m13g = 4;
        } else {
            // Fall back to the level stored on the stack
            CompoundTag tag = stack.m_41783_();
            if (tag != null) {
                if (tag.m_128441_(strings[23])) {
                    m13g = tag.m_128451_(strings[23]);
                } else if (tag.m_128441_(strings[4])) {
                    m13g = tag.m_128451_(strings[4]);
                }
                switch (m13g) {
                    case 1:
                        str2 = strings[10];
                        break;
                    case 2:
                        str2 = strings[29];
                        break;
                    case 3:
                        str2 = strings[22];
                        break;
                    case 4:
                        str2 = strings[19];
                        break;
                    default:
                        str2 = strings[28];
                        break;
                }
            }
        }
        return new Variant(str2, m13g);
    }

    public static Item createStack(AmethystKind kind, String TESTBASE) {
        String[] strArr = VARIANT_ITEMS.get(TESTBASE);
        if (strArr == null) {
            strArr = VARIANT_ITEMS.get(strings[6]);
        }
        String str = strArr[kind.ordinal()];
        Item value = ForgeRegistries.ITEMS.getValue(new ResourceLocation(strings[21], str));
        return value;
    }

    public static ItemStack getItem(AmethystKind type, String prefix, int i) {
        Item value = createStack(type, prefix);
        if (value == null) {
            return ItemStack.f_41583_;
        }
        ItemStack itemStack = new ItemStack(value);
        String path = ForgeRegistries.ITEMS.getKey(value).m_135815_();
        CompoundTag compoundTag = new CompoundTag();
        if (path.equals(strings[7])) {
            if (i > 0) {
                compoundTag.m_128405_(strings[11], i);
            }
        } else if (path.equals(strings[12])) {
            if (i > 0) {
                compoundTag.m_128405_(strings[17], i);
            }
        }
        itemStack.m_41751_(compoundTag);
        return itemStack;
    }

    public static class Variant {
        public final String type;
        public final int level;

        public Variant(String type, int level) {
            this.type = type;
            this.level = level;
        }
    }
}
