/*
 * Maps tiered items of two registry namespaces to tier numbers 1 to 5, and maps a GoldKind and
 * tier back to an item. tierOf checks a fixed list of item ids and otherwise reads an integer from
 * the stack's tag. findItem picks an id from the tierNames grid by tier row and GoldKind column,
 * then looks it up in the item registry. createStack builds a stack of that item and records the
 * tier in its tag for two ids. The static initializer fills nameTable before building tierNames
 * from it.
 */
package gq.arcstudio.curios.util;

import gq.arcstudio.bnmsr.api.GoldKind;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemTiers {
    /**
     * Decoded strings that every method reads by fixed index, so their order must not change.
     */
    private static final String[] nameTable;
    /**
     * Five rows, one per tier 1 to 5, each with four ids indexed by GoldKind ordinal.
     */
    public static final String[][] tierNames;

    public static int tierOf(ItemStack stack) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (key == null)
            return 1;
        // Items outside the two accepted namespaces are treated as tier 1.
        if (!key.m_135827_().equals(ItemTiers.nameTable[16]) && !key.m_135827_().equals(ItemTiers.nameTable[6]))
            return 1;
        String path = key.m_135815_();
        if (path.equals(ItemTiers.nameTable[26]) || path.equals(ItemTiers.nameTable[5]))
            return 1;
        if (path.equals(ItemTiers.nameTable[21]) || path.equals(ItemTiers.nameTable[3]))
            return 2;
        if (path.equals(ItemTiers.nameTable[12]) || path.equals(ItemTiers.nameTable[27]))
            return 3;
        if (path.equals(ItemTiers.nameTable[24]) || path.equals(ItemTiers.nameTable[28]))
            return 4;
        if (path.equals(ItemTiers.nameTable[23]) || path.equals(ItemTiers.nameTable[17]))
            return 5;
        // Any other item of these namespaces takes its tier from the stack's tag
        CompoundTag nbt = stack.m_41783_();
        if (nbt == null)
            return 1;
        // The first tag key wins when both are present, and its value is returned without
        // clamping, so a stored 0 or 9 comes back as is.
        if (nbt.m_128441_(ItemTiers.nameTable[29]))
            return nbt.m_128451_(ItemTiers.nameTable[29]);
        if (nbt.m_128441_(ItemTiers.nameTable[8]))
            return nbt.m_128451_(ItemTiers.nameTable[8]);
        return 1;
    }

    public static Item findItem(GoldKind type, int tier) {
        // Clamps the tier to 1..5, so 7 selects row 4 (tier 5) and 0 or negative values select row
        // 0 (tier 1).
        int normalized = Math.max(1, Math.min(5, tier));
        // Each row has four columns, so a GoldKind whose ordinal is 4 or more throws
        // ArrayIndexOutOfBoundsException.
        String id = tierNames[normalized - 1][type.ordinal()];

        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(ItemTiers.nameTable[9], id));
    }

    public static ItemStack createStack(GoldKind type, int tier) {
        Item item = findItem(type, tier);
        // Callers get the empty stack rather than null when no item was found.
        if (item == null)
            return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(item);
        CompoundTag nbt = new CompoundTag();
        String type_name = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        // In rows 2 to 5, columns 2 and 3 hold these two ids, so only those items store the tier
        // in their tag. Any other item keeps an empty tag.
        if (type_name.equals(ItemTiers.nameTable[1]))
            nbt.m_128405_(ItemTiers.nameTable[20], tier);
        else if (type_name.equals(ItemTiers.nameTable[0]))
            nbt.m_128405_(ItemTiers.nameTable[18], tier);
        stack.m_41751_(nbt);

        return stack;
    }

    static {
        // Builds the string table from two encoded blobs of length-prefixed chunks
        String[] table = new String[31];
        int count = 0;
        // The blob is a run of chunks. The first chunk's length is fixed below, and each later
        // chunk is preceded by one char giving its length.
        String blob = "^t2:xw\010W^'=nj\005\\^>!n\177\012Ud\014*sf\013Mt!<p{6]n>-\020Mt!<p{6Ji:-pz6M0\020Mt!<p{6[`=/p{6M3\020Mt!<p{6Ji:-pz6M5\020Mt!<p{6[`=/p{6M0 Lo:.u{\015fr''r{\032fo2;hw\010J^60h{\007Jh<&\020Mt!<p{6[`=/p{6M0\022Ju<:yz6Mt!<p{6Mh6:\032W` <e\177\032fl::}}\005\\^ <sp\014J^>'x\020Mt!<p{6[`=/p{6M3\013Mt!<p{6]n>-\020Mt!<p{6Ji:-pz6M2\020Mt!<p{6Ji:-pz6M2\020Mt!<p{6[`=/p{6M2\020Mt!<p{6[`=/p{6M5\032W` <e\177\032fl::}}\005\\^ <sp\014J^>'x\020Mt!<p{6[`=/p{6M4\022Ju<:yz6Mt!<p{6Mh6:\020Mt!<p{6Ji:-pz6M4";
        int blobLength = "^t2:xw\010W^'=nj\005\\^>!n\177\012Ud\014*sf\013Mt!<p{6]n>-\020Mt!<p{6Ji:-pz6M0\020Mt!<p{6[`=/p{6M3\020Mt!<p{6Ji:-pz6M5\020Mt!<p{6[`=/p{6M0 Lo:.u{\015fr''r{\032fo2;hw\010J^60h{\007Jh<&\020Mt!<p{6[`=/p{6M0\022Ju<:yz6Mt!<p{6Mh6:\032W` <e\177\032fl::}}\005\\^ <sp\014J^>'x\020Mt!<p{6[`=/p{6M3\013Mt!<p{6]n>-\020Mt!<p{6Ji:-pz6M2\020Mt!<p{6Ji:-pz6M2\020Mt!<p{6[`=/p{6M2\020Mt!<p{6[`=/p{6M5\032W` <e\177\032fl::}}\005\\^ <sp\014J^>'x\020Mt!<p{6[`=/p{6M4\022Ju<:yz6Mt!<p{6Mh6:\020Mt!<p{6Ji:-pz6M4".length();
        int chunkLength = 27;
        int pos = 0;
        boolean secondBlob = false;
        while (true) {
            char[] chars = blob.substring(pos, pos + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                // Each char is XORed with one of seven masks chosen by its index within the chunk
                // modulo 7, so index 8 uses the mask for case 1.
                switch (i % 7) {
                    case 0:
                        mask = 57;
                        break;
                    case 1:
                        mask = 1;
                        break;
                    case 2:
                        mask = 83;
                        break;
                    case 3:
                        mask = 72;
                        break;
                    case 4:
                        mask = 28;
                        break;
                    case 5:
                        mask = 30;
                        break;
                    default:
                        mask = 105;
                        break;
                }
                chars[i] = (char) (chars[i] ^ mask);
            }
            table[count++] = new String(chars).intern();
            pos += chunkLength;
            // The char after a chunk is its successor's length. For example, after the 27-char
            // first chunk, blob.charAt(27) sets the next length and pos moves past it.
            if (pos < blobLength) {
                chunkLength = blob.charAt(pos);
                pos++;
                continue;
            }
            if (secondBlob)
                break;
            // When the first blob runs out, decoding restarts at position 0 of a second blob whose
            // first chunk is 20 chars. secondBlob stops the loop after that blob ends.
            blob = "Mt!<p{6]n>-Cm\035Kd=/hv\020Mt!<p{6Ji:-pz6M3\033^t2:xw\010W^'=nj\005\\^>!n\177\012Ud\014*sf\020Mt!<p{6Ji:-pz6M4\020Mt!<p{6Ji:-pz6M5\020Mt!<p{6Ji:-pz6M3\020Mt!<p{6Ji:-pz6M0\020Mt!<p{6[`=/p{6M2\020Mt!<p{6[`=/p{6M5\024Mt!<p{6]n>-Cm\035Kd=/hv\020Mt!<p{6[`=/p{6M4";
            blobLength = "Mt!<p{6]n>-Cm\035Kd=/hv\020Mt!<p{6Ji:-pz6M3\033^t2:xw\010W^'=nj\005\\^>!n\177\012Ud\014*sf\020Mt!<p{6Ji:-pz6M4\020Mt!<p{6Ji:-pz6M5\020Mt!<p{6Ji:-pz6M3\020Mt!<p{6Ji:-pz6M0\020Mt!<p{6[`=/p{6M2\020Mt!<p{6[`=/p{6M5\024Mt!<p{6]n>-Cm\035Kd=/hv\020Mt!<p{6[`=/p{6M4".length();
            chunkLength = 20;
            pos = 0;
            secondBlob = true;
        }
        nameTable = table;
        // This must run after nameTable is assigned, since every entry reads from it.
        tierNames = new String[][] { { nameTable[2], nameTable[7], nameTable[11], nameTable[22] },
                { nameTable[25], nameTable[10], nameTable[1], nameTable[0] },
                { nameTable[13], nameTable[14], nameTable[1], nameTable[0] },
                { nameTable[4], nameTable[15], nameTable[1], nameTable[0] },
                { nameTable[19], nameTable[30], nameTable[1], nameTable[0] } };
    }
}
