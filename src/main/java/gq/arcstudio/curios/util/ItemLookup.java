/*
 * Classifies item stacks into a kind and tier, and builds stacks from an ItemKind and a variant
 * key. Every string constant comes from the array that decodeStrings fills during class
 * initialisation. The static block fills the variant table from that array. classify reads the
 * registry path first, and the stack's tag only as a fallback. getItem and createStack go from a
 * variant row to a registered item, then to a stack that may carry a tier tag.
 */
package gq.arcstudio.curios.util;

import java.util.HashMap;
import java.util.Map;

import gq.arcstudio.bnmsr.api.ItemKind;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemLookup {

    /**
     * Maps a variant key to a row of four item path strings, indexed by ItemKind ordinal. In every
     * row the last two entries are the same shared strings, so those two kinds resolve to the same
     * id whatever the variant.
     */
    public static final Map<String, String[]> table = new HashMap<>();
    /**
     * Must stay above the static block: static initialisers run in textual order, and the block
     * reads this array.
     */
    private static final String[] strings = decodeStrings();
    static {
        table.put(strings[21], new String[]{strings[10], strings[6], strings[12], strings[33]});
        table.put(strings[11], new String[]{strings[1], strings[2], strings[12], strings[33]});
        table.put(strings[9], new String[]{strings[17], strings[3], strings[12], strings[33]});
        table.put(strings[27], new String[]{strings[18], strings[31], strings[12], strings[33]});
        table.put(strings[4], new String[]{strings[5], strings[25], strings[12], strings[33]});
    }

    /**
     * Immutable kind and tier pair returned by classify.
     */
    public static class Variant {
        public final String kind;
        public final int tier;
        public Variant(String kind, int tier) { this.kind = kind; this.tier = tier; }
    }

    /**
     * Returns the default kind with tier 0 for unregistered items, for items outside the two
     * namespaces, and for stacks with no tag.
     */
    public static Variant classify(ItemStack stack) {
        ResourceLocation rl = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (rl == null) return new Variant(strings[23], 0);
        String ns = rl.m_135827_();
        // Only items from the two known namespaces are classified
        if (!ns.equals(strings[30]) && !rl.m_135827_().equals(strings[34])) return new Variant(strings[23], 0);
        String reg = rl.m_135815_();

        String kind = strings[23];
        int tier = 0;
        // The checks run in order and the first substring match wins, so a path containing both
        // the first and second markers gets tier 1.
        if (reg.contains(strings[26])) { kind = strings[13]; tier = 1; }
        else if (reg.contains(strings[19])) { kind = strings[8]; tier = 2; }
        else if (reg.contains(strings[20])) { kind = strings[15]; tier = 3; }
        else if (reg.contains(strings[0])) { kind = strings[7]; tier = 4; }
        else {
            // The tag is only consulted when the registry path names no tier
            CompoundTag tag = stack.m_41783_();
            if (tag != null) {
                // The first tag key takes precedence, and the second is read only when the first
                // is absent.
                if (tag.m_128441_(strings[14])) { tier = tag.m_128451_(strings[14]); }
                else if (tag.m_128441_(strings[24])) { tier = tag.m_128451_(strings[24]); }
                switch (tier) {
                    case 1: kind = strings[13]; break;
                    case 2: kind = strings[8]; break;
                    case 3: kind = strings[15]; break;
                    case 4: kind = strings[7]; break;
                    // Tier keeps whatever the tag held, so a tag value of 7 yields the default
                    // kind with tier 7.
                    default: kind = strings[23]; break;
                }
            }
        }
        return new Variant(kind, tier);
    }

    /**
     * The row index is kind.ordinal(), so it must be below 4. An unknown key falls back to the row
     * stored under the default-kind key.
     */
    public static Item getItem(ItemKind kind, String key) {
        String[] row = table.get(key);
        if (row == null) row = table.get(strings[23]);
        String id = row[kind.ordinal()];
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(strings[29], id));
    }

    public static ItemStack createStack(ItemKind kind, String variantKey, int tier) {
        Item it = getItem(kind, variantKey);
        // Returns the shared empty stack when no item is registered under the resolved id.
        if (it == null) return ItemStack.f_41583_;
        ItemStack st = new ItemStack(it);
        String path = ForgeRegistries.ITEMS.getKey(it).m_135815_();

        CompoundTag tag = new CompoundTag();
        // A tier is written only for these two item paths, under a key specific to each, and only
        // when it is positive.
        if (path.equals(strings[28])) {
            if (tier > 0) tag.m_128405_(strings[32], tier);
        } else if (path.equals(strings[16])) {
            if (tier > 0) tag.m_128405_(strings[22], tier);
        }
        // The tag is attached even when nothing was written, so the stack always carries a tag.
        st.m_41751_(tag);
        return st;
    }

    // Decodes the two length-prefixed string tables into one array
    private static String[] decodeStrings() {
        String[] result = new String[35];
        int count = 0;
        // The second call continues at the index returned by the first, so the two tables fill one
        // contiguous run of the array.
        count = decodeInto(result, count, "%Tq\026v\0153X`(ls.\016\\h\025}n\0163X`(|},%bd\032zy,\0163X`(|},%bm\030vy'\005%Tq\026v\0153X`(ls.\016Il\003yr\0103X`(|},%\005%Tq\026v\0059Rk\022a\0059Rk\022a\0073X`(ls.\0050Pg\022j\0153X`(kk?#PZ\030j~\0050Pg\022j\017\"Ij\005}x\0013X`(lu;#\005#R|\026t\021<Tw\026{p;\016_j\017Go*0Nm\0153X`(ls.\016Uj\031}e\0153X`(ls.\016Oj\016yp\0059Rk\022a\005#R|\026t\005!Qd\036v\017\"Ij\005}x\0013X`(lu;#\005!Qd\036v\016\"Jd\005uC1#_Z\003qy,\0163X`(|},%bq\036l}0\0050Pg\022j\005#R|\026t\0153X`(kk?#PZ\030j~\032?\\v\003a}-\016Pl\005y\17724bv\003wr;\"bh\030|\032?\\v\003a}-\016Pl\005y\17724bv\003wr;\"bh\030|\0163X`(|},%bw\030a}2\016\"Jd\005uC1#_Z\003qy,", 5);
        decodeInto(result, count, "<Tw\026{p;\016_j\017Go*0Nm $Sl\021qy:\016Nq\030vy-\016Sd\004lu?\"b`\017ly0\"Tj\031", 17);
        return result;
    }

    // Each entry is followed by the length of the next one; the first length is given
    private static int decodeInto(String[] out, int count, String data, int firstLength) {
        int length = data.length();
        int chunkLength = firstLength;
        int pos = -1;
        while (true) {
            pos++;
            // For firstLength 5, the first chunk is chars 0–4. Char 5 is then read as the next
            // length, and pos++ skips it, so the next chunk starts at 6.
            out[count++] = decode(data.substring(pos, pos + chunkLength));
            if ((pos += chunkLength) >= length) {
                return count;
            }
            chunkLength = data.charAt(pos);
        }
    }

    private static String decode(String chunk) {
        char[] chars = chunk.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key repeats every seven characters. XOR is its own inverse, so applying the same
            // key sequence again restores the input.
            switch (i % 7) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 5;
                    break;
                case 3:
                    key = 119;
                    break;
                case 4:
                    key = 24;
                    break;
                case 5:
                    key = 28;
                    break;
                default:
                    key = 94;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning returns the canonical instance, so equal decoded strings share one object.
        return new String(chars).intern();
    }
}
