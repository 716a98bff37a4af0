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
        String[] blocks = {"\03015\017\006D\031\021\0352,#\023A\017\0178\013\037\031L\011\01047\020\0352,#\006]\037\032/\013\033\032A\036\0363 \0163=\032\034H\036$. \023\033H\011$35\017\001D\033\010\0021\004\001H\024\0104;\022\023\010);\016\020I%\0264&\035\022H%\0278\"\031\031\006\03428\030\020C\007\03782\035\000A\016\021\0264&\035\026A\037$?;\004*^\016\032.<\012\0352,#\030D\010\032:1\020\0352,#\006]\037\032/\013\017\035L\036\024*\007\03015\017\006D\031", "\010);\016\020I%\0352,#\023A\017\0178\013\012\024_\023\0323 \012\0352,#\030D\010\032:1\021\0352,#\023A\017\0178\013\037\007T\011\017<8\011\0352,#\006]\037\032/\011\0352,#\023A\017\0178\004\037<&\027\023\010);\016\020I%\0264&\035\022H%\0278\"\031\031\032\025<'\010\014L\011$0=\016\024N\026\036\002'\010\032C\037\010\0029\023\021\006\01055\030\032Z\020\0352,#\023A\017\0178\013\017\035L\036\024*\032\025<'\010\014L\011$0=\016\024N\026\036\002'\010\032C\037\010\0029\023\021\007\030/-\017\001L\026\030\010);\016\020I%\0352,#\023A\017\0178\013\012\024_\023\0323 \006\01055\030\032Z\007\030/-\017\001L\026\021\0264&\035\026A\037$?;\004*^\016\032.<\021\0352,#\006]\037\032/\013\037\031L\011\01047\007\03782\035\000A\016\006\03428\030\020C\020\0352,#\023A\017\0178\013\033\032A\036\0363\021\0352,#\006]\037\032/\013\037\007T\011\017<8"};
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

    public static Variant classify(ItemStack stack) {
        ResourceLocation keyName = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (keyName == null) {
            return new Variant(strings[28], 0);
        }
        String namespace = keyName.m_135827_();
        if (!namespace.equals(strings[18]) && !namespace.equals(strings[3])) {
            return new Variant(strings[28], 0);
        }
        String path = keyName.m_135815_();
        String type = strings[28];
        int level = 0;
        if (path.contains(strings[10])) {
            type = strings[10];
            level = 1;
        } else if (path.contains(strings[29])) {
            type = strings[29];
            level = 2;
        } else if (path.contains(strings[22])) {
            type = strings[22];
            level = 3;
        } else if (path.contains(strings[16]) || path.contains(strings[19])) {
            type = strings[19];
            level = 4;
        } else {
            // Fall back to the level stored on the stack
            CompoundTag tag = stack.m_41783_();
            if (tag != null) {
                if (tag.m_128441_(strings[23])) {
                    level = tag.m_128451_(strings[23]);
                } else if (tag.m_128441_(strings[4])) {
                    level = tag.m_128451_(strings[4]);
                }
                switch (level) {
                    case 1:
                        type = strings[10];
                        break;
                    case 2:
                        type = strings[29];
                        break;
                    case 3:
                        type = strings[22];
                        break;
                    case 4:
                        type = strings[19];
                        break;
                    default:
                        type = strings[28];
                        break;
                }
            }
        }
        return new Variant(type, level);
    }

    public static Item getItem(AmethystKind kind, String type) {
        String[] row = VARIANT_ITEMS.get(type);
        if (row == null) {
            row = VARIANT_ITEMS.get(strings[6]);
        }
        String id = row[kind.ordinal()];
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(strings[21], id));
    }

    public static ItemStack createStack(AmethystKind kind, String type, int level) {
        Item value = getItem(kind, type);
        if (value == null) {
            return ItemStack.f_41583_;
        }
        ItemStack itemStack = new ItemStack(value);
        String path = ForgeRegistries.ITEMS.getKey(value).m_135815_();
        CompoundTag compoundTag = new CompoundTag();
        if (path.equals(strings[7])) {
            if (level > 0) {
                compoundTag.m_128405_(strings[11], level);
            }
        } else if (path.equals(strings[12])) {
            if (level > 0) {
                compoundTag.m_128405_(strings[17], level);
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
