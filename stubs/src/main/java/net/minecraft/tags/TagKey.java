// Stand-in for Minecraft's TagKey; the members of an item tag come from data/<ns>/tags/items/<path>.json on the class path,
// read once per tag.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(String folder, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<String>> MEMBERS = new ConcurrentHashMap<>();

    public boolean contains(ResourceLocation id) {
        return id != null && MEMBERS.computeIfAbsent(this, TagKey::read).contains(id.toString());
    }

    private static Set<String> read(TagKey<?> tag) {
        Set<String> members = new HashSet<>();
        try {
            String file = "data/" + tag.location.m_135827_() + "/tags/" + tag.folder + "/" + tag.location.m_135815_() + ".json";
            for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(file)))
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    // Each value is read as a plain item id, with no expansion of # references to
                    // other tags and no object entries, unlike the game's tag loader.
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values"))
                        members.add(new ResourceLocation(value.getAsString()).toString());
                }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return members;
    }
}
