// Stand-in for Minecraft's Language: the en_us strings of every loaded mod's assets/<modid>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.ModList;

public class Language {
    private static Language instance;
    private final Map<String, String> strings = new HashMap<>();

    public static Language m_128107_() {
        if (instance == null) {
            instance = new Language();
            // Filled once and never reloaded; Minecraft replaces its instance when the client
            // language changes.
            for (String modId : ModList.get().ids()) {
                try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
                    if (in != null) instance.strings.putAll(new Gson().<Map<String, String>>fromJson(
                            new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
                } catch (java.io.IOException ignored) {
                }
            }
        }
        return instance;
    }

    public String m_118919_(String key) { return strings.getOrDefault(key, key); }
}
