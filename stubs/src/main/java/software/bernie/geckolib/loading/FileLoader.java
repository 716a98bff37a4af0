// Stand-in for GeckoLib's FileLoader: reads a model or animation JSON file through the resource manager.
package software.bernie.geckolib.loading;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public final class FileLoader {
    public static JsonObject loadFile(ResourceLocation location, ResourceManager manager) {
        try (InputStream in = manager.m_213713_(location).orElseThrow(() -> new IOException("Missing " + location)).m_215507_()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load " + location, e);
        }
    }
}
