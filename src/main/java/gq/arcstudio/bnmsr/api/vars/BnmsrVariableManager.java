package gq.arcstudio.bnmsr.api.vars;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Unified runtime manager for global and per-entity persistent variables.
 *
 * Responsibilities:
 * - Retrieve and modify values of registered variables
 * - Maintain in-memory caches for global and fallback variables
 * - Persist/load to disk via Gson in JSON format
 *
 * Variable types:
 * - GLOBAL: stored in a JSON file in the config directory
 * - PER_ENTITY: stored in the entity's persistent data
 * - FALLBACK: used if PER_ENTITY is selected but entity is null
 */
public class BnmsrVariableManager {

    private static final Map<String, String> globalValues;
    private static final Map<String, String> fallbackValues;
    private static final Gson gson;
    public static boolean dirty = false;

    /**
     * Retrieves the value of a registered variable.
     *
     * @param entity The entity, or null to use the fallback values
     * @param key The variable key
     * @param global If true, reads the global value; otherwise the per-entity one
     * @return The variable value or default
     */
    @SuppressWarnings ("DataFlowIssue")
    public static String get (Entity entity, String key, boolean global) {
        VariableEntry entry = VariableRegistry.find(key).orElse(null);
        if (entry == null) return null;

        if (global) {
            if (entry.isGlobal()) {
                return globalValues.getOrDefault(key, entry.getDefaultValue());
            } else {
                return entry.getDefaultValue();
            }
        } else {
            if (!entry.isPerEntity()) return entry.getDefaultValue();
            if (entity == null) {
                return fallbackValues.getOrDefault(key, entry.getDefaultValue());
            }
            CompoundTag nbt = entity.getPersistentData();
            if (!nbt.m_128441_(strings[5])) return fallbackValues.getOrDefault(key, entry.getDefaultValue());
            CompoundTag part = nbt.m_128469_(strings[0]);
            if (!part.m_128441_(key)) return fallbackValues.getOrDefault(key, entry.getDefaultValue());
            return part.m_128461_(key);
        }
    }

    /**
     * Sets a value on a registered variable.
     *
     * @param entity Entity context for PER_ENTITY type
     * @param key Variable key
     * @param value Value to assign
     * @param global If true, writes the global value; otherwise the per-entity one
     */
    public static void setValue(Entity entity, String key, String value, boolean global) {
        VariableEntry entry = VariableRegistry.find(key).orElse(null);
        if (entry == null) return;

        if (global) {
            if (!entry.isGlobal()) return;
            globalValues.put(key, value);
            saveGlobalValues();
        } else {
            if (!entry.isPerEntity()) return;
            if (entity == null) {
                fallbackValues.put(key, value);
                saveFallbackValues();
                return;
            }
            CompoundTag nbt = entity.getPersistentData();
            CompoundTag part = nbt.m_128441_(strings[0]) ? nbt.m_128469_(strings[0]) : new CompoundTag();
            part.m_128359_(key, value);
            nbt.m_128365_(strings[0], part);
        }
    }

    /** @return Internal global value map */
    public static Map<String, String> getGlobalValues() {
        return globalValues;
    }

    /** @return Internal fallback (entity-unbound) value map */
    public static Map<String, String> getFallbackValues() {
        return fallbackValues;
    }

    /**
     * Loads global values from the config directory.
     */
    private static void loadGlobalValues() {
        File file = FMLPaths.CONFIGDIR.get().resolve(strings[3]).toFile();
        if (!file.exists()) return;
        try (FileReader reader = new FileReader(file)) {
            Map<String, String> loaded = gson.fromJson(reader, new TypeToken<Map<String, String>>(){}.getType());
            if (loaded != null) globalValues.putAll(loaded);
        } catch (IOException | JsonParseException ignored) {}
    }

    /**
     * Saves global values to the config directory.
     */
    private static void saveGlobalValues() {
        File file = FMLPaths.CONFIGDIR.get().resolve(strings[1]).toFile();
        try (FileWriter writer = new FileWriter(file)) {
            gson.toJson(globalValues, writer);
        } catch (IOException ignored) {}
    }

    /**
     * Loads fallback values from the config directory.
     */
    private static void loadFallbackValues() {
        File file = FMLPaths.CONFIGDIR.get().resolve(strings[4]).toFile();
        if (!file.exists()) return;
        try (FileReader reader = new FileReader(file)) {
            Map<String, String> loaded = gson.fromJson(reader, new TypeToken<Map<String, String>>(){}.getType());
            if (loaded != null) fallbackValues.putAll(loaded);
        } catch (IOException | JsonParseException ignored) {}
    }

    /**
     * Saves fallback values to the config directory.
     */
    private static void saveFallbackValues() {
        File file = FMLPaths.CONFIGDIR.get().resolve(strings[2]).toFile();
        try (FileWriter writer = new FileWriter(file)) {
            gson.toJson(fallbackValues, writer);
        } catch (IOException ignored) {}
    }

    private static final String[] strings;

    // Decodes the packed string table, then sets up the maps and loads the stored values.
    static {
        String[] decoded = new String[6];
        int count = 0;
        String packed = "]xBm}\177\006^d\\\026]xBm}\177\027SyM\177c\177\006^d\\0eS\037Q\030]xBm}\177\026^zC|nC\033``Nl|\016\032LyA";
        int packedLength = "]xBm}\177\006^d\\\026]xBm}\177\027SyM\177c\177\006^d\\0eS\037Q\030]xBm}\177\026^zC|nC\033``Nl|\016\032LyA"
                .length();
        char chunkLength = '\n';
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
                    switch (j % 7) {
                        case 0:
                            mask = 63;
                            break;
                        case 1:
                            mask = 22;
                            break;
                        case 2:
                            mask = 47;
                            break;
                        case 3:
                            mask = 30;
                            break;
                        case 4:
                            mask = 15;
                            break;
                        case 5:
                            mask = 32;
                            break;
                        default:
                            mask = 112;
                            break;
                    }
                    chars[j] = (char) (chars[j] ^ mask);
                }
                String value = new String(chars).intern();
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
                        packed = "]xBm}\177\027SyM\177c\177\006^d\\0eS\037Q\030]xBm}\177\026^zC|nC\033``Nl|\016\032LyA\012]xBm}\177\006^d\\";
                        packedLength = "]xBm}\177\027SyM\177c\177\006^d\\0eS\037Q\030]xBm}\177\026^zC|nC\033``Nl|\016\032LyA\012]xBm}\177\006^d\\".length();
                        chunkLength = '\u0016';
                        index = -1;
                        break;
                }
                index++;
                chunk = packed.substring(index, index + chunkLength);
                phase = 0;
            }
        }
        strings = decoded;
        globalValues = new ConcurrentHashMap<>();
        fallbackValues = new ConcurrentHashMap<>();
        gson = new GsonBuilder().setPrettyPrinting().create();
        loadGlobalValues();
        loadFallbackValues();
    }
}
