/*
 * Builds a six-entry string table when the class loads by XOR-decoding two encoded blocks, then
 * uses those entries to create the menu-type register and register one menu type. The menu factory
 * reads an entity id and a block position from the opening data, logs them, and looks up the
 * entity through the player inventory. It returns null when guardFlag is nonzero or the entity is
 * not a SentiplayerEntity. Otherwise it builds a SentiMirrorMenu bound to that entity and
 * position.
 */
package gq.arcstudio.bnmsr.init;

import gq.arcstudio.bnmsr.Bnmsr;
import gq.arcstudio.bnmsr.world.inventory.SentiMirrorMenu;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BnmsrMenus {
    public static final DeferredRegister<MenuType<?>> MENUS;

    public static final RegistryObject<MenuType<SentiMirrorMenu>> SENTI_MIRROR_MENU;
    /**
     * Read on every menu creation, so any nonzero value makes later opens return null; it starts
     * at zero.
     */
    public static int guardFlag;
    /**
     * Indices 0, 1, 3 and 5 are log text, index 2 is the register namespace and index 4 is the
     * menu's registry name.
     */
    private static final String[] menuStrings;
    static {
        // Both blocks together must yield exactly six segments: more overflow this array, and
        // fewer leave null entries that the lookups below would use.
        final String[] strings = new String[6];
        int count = 0;
        String rawString = "UAMSI:_6NVSF:\014xJ\004eB \021\177`MDU!\027[HJC\007(\012d\015AXS'\021od@\0268UAMSI:_6HJBN:\0346DW\026Fn6sCP_W\"\004oHV\032\007!\025sCMX@n\021~H\004[N<\027y_\004[B \020\005tCIEU+UAMSI:_6CK\026t+\013bDTZF7\000d\015BYR \0016KKD\007+\013bDPO\007'\0016";
        int length = rawString.length();
        // The char value 46 is the length of the first segment; each later length is read from the
        // character just before its segment.
        char segmentLength = '.';
        // Starts at -1 because the loop increments before each substring, so the first segment
        // begins at index 0.
        int position = -1;
        boolean secondPart = false;
        // Each segment is prefixed by its length; the two encoded blocks are decoded one after the other
        while (true) {
            // Steps past the length character read at the bottom of the loop.
            position += 1;
            String segment = rawString.substring(position, position + segmentLength);
            char[] arr = segment.toCharArray();
            for (int i = 0, n = arr.length; i < n; ++ i) {
                // The key cycles through seven values by index within the segment and restarts at
                // 0 for each segment; XOR with the same key undoes itself.
                int key = switch (i % 7) {
                    case 0 -> 22;
                    case 1 -> 45;
                    case 2 -> 36;
                    case 3 -> 54;
                    case 4 -> 39;
                    case 5 -> 78;
                    default -> 101;
                };
                arr[i] = (char) (arr[i] ^ key);
            }
            strings[count ++] = (new String(arr)).intern();
            position += segmentLength;
            if (position < length) {
                // The character after a segment holds the next segment's length.
                segmentLength = rawString.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            // Switches to the second block with a first length of 12 ('\f'); secondPart makes the
            // loop stop once this block is used up.
            rawString = "eHJBN\021\010\177_VYU\007:\015TYTtE";
            length = rawString.length();
            segmentLength = '\f';
            position = -1;
            secondPart = true;
        }
        menuStrings = strings;

        MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, menuStrings[2]);

        SENTI_MIRROR_MENU = MENUS.register(menuStrings[4],
                () -> IForgeMenuType.create((windowId, inv, data) -> {
                    // The int and the BlockPos must be read in the order the sender wrote them
                    // into the buffer.
                    int entityId = data.m_130242_();
                    BlockPos pos = data.m_130135_();

                    Bnmsr.LOGGER.info(menuStrings[0] + entityId + menuStrings[5] + pos);

                    Entity entity = inv.f_35978_.m_9236_().m_6815_(entityId);

                    // Checked after the lookup and the log line, so those still happen while the
                    // guard is set.
                    if (guardFlag != 0) {
                        return null;
                    }

                    if (entity instanceof SentiplayerEntity senti) {
                        Bnmsr.LOGGER.info(menuStrings[1]);
                        return new SentiMirrorMenu(windowId, inv, senti, pos);
                    }

                    Bnmsr.LOGGER.error(menuStrings[3] + entityId);
                    return null;
                }));
    }
}
