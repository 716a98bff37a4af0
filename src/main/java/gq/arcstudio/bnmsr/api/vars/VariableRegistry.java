/*
 * Keeps variable definitions in one static concurrent map keyed by each entry's key. The static
 * initializer rebuilds a small string table and then registers three entries, so they exist before
 * any static method runs. The manager calls find to learn whether a key may be read or written
 * globally, per entity, or both, and which default applies.
 */
package gq.arcstudio.bnmsr.api.vars;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Central registry for all persistent mod-level variable declarations.
 */
public class VariableRegistry {

    /**
     * ConcurrentHashMap rejects null keys, so registering or finding a null key throws
     * NullPointerException.
     */
    private static final Map<String, VariableEntry> entries;

    /**
     * Registers a variable entry.
     */
    public static void register(VariableEntry entry) {
        // A second registration under the same key replaces the first entry.
        entries.put(entry.getKey(), entry);
    }

    /**
     * Finds a variable entry by key.
     */
    public static Optional<VariableEntry> find(String key) {
        // An unregistered key yields an empty Optional, which the manager treats as "ignore the
        // request".
        return Optional.ofNullable(entries.get(key));
    }

    /**
     * Returns all registered entries.
     */
    public static Map<String, VariableEntry> getEntries() {
        // Returns the live map rather than a copy, so changes made through it alter later lookups.
        return entries;
    }

    // Decodes the packed string table, then registers the built-in variables.
    static {
        String[] decoded = new String[5];
        int count = 0;
        String packed = "9I&\013Tz7?V\025\000Su;!^\005+Z+\026B\023>K\"\006N}4\016T)\021Us4\036^)\021N";
        int packedLength = "9I&\013Tz7?V\025\000Su;!^\005+Z+\026B\023>K\"\006N}4\016T)\021Us4\036^)\021N"
                .length();
        // Length of the first chunk; each later chunk's length is read from the character just
        // after the previous chunk, and index++ skips that length character.
        char chunkLength = '\u0010';
        int index = -1;
        outer:
        while (true) {
            index++;
            String chunk = packed.substring(index, index + chunkLength);
            int phase = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    int mask;
                    // The mask cycles through seven values by position, so position 7 reuses the
                    // mask of position 0.
                    switch (j % 7) {
                        case 0:
                            mask = 77;
                            break;
                        case 1:
                            mask = 59;
                            break;
                        case 2:
                            mask = 71;
                            break;
                        case 3:
                            mask = 101;
                            break;
                        case 4:
                            mask = 39;
                            break;
                        case 5:
                            mask = 28;
                            break;
                        default:
                            mask = 88;
                            break;
                    }
                    chars[j] = (char) (chars[j] ^ mask);
                }
                String value = new String(chars).intern();
                // Phase -1 walks the first packed string and then switches to the second one;
                // phase 0 walks that second string and leaves the outer loop when it is used up.
                switch (phase) {
                    case 0:
                        decoded[count++] = value;
                        if ((index += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(index);
                            break;
                        }
                        break outer;
                    default:
                        decoded[count++] = value;
                        if ((index += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(index);
                            continue outer;
                        }
                        packed = ":^&\025Hr\012(O.\006Ky\005+Z+\026B";
                        packedLength = ":^&\025Hr\012(O.\006Ky\005+Z+\026B".length();
                        chunkLength = '\r';
                        index = -1;
                        break;
                }
                index++;
                chunk = packed.substring(index, index + chunkLength);
                phase = 0;
            }
        }
        // Created only after decoding and before the register calls, which would fail on a null
        // map.
        entries = new ConcurrentHashMap<>();

        // Global variables
        register(new VariableEntry(
                decoded[3],
                true,
                false,
                decoded[4]));

        // Shares its default with the next entry; that next entry sets both flags, so it answers
        // on both the global and per-entity paths.
        register(new VariableEntry(
                decoded[0],
                true,
                false,
                decoded[1]));

        // Global and per-entity variable
        register(new VariableEntry(
                decoded[2],
                true,
                true,
                decoded[1]));
    }
}
