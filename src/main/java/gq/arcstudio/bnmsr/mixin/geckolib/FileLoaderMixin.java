/*
 * After GeckoLib's FileLoader.loadFile returns, sets "format_version" to "1.12.0" on any file
 * whose path ends in ".geo.json". It does this by changing the returned JsonObject itself, so
 * callers receive the changed object.
 */
package gq.arcstudio.bnmsr.mixin.geckolib;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import software.bernie.geckolib.loading.FileLoader;

@Mixin(value = FileLoader.class, remap = false)
public class FileLoaderMixin {

    @Inject(method = "loadFile", at = @At("RETURN"))
    private static void bnmsr$normalizeGeoFormatVersion(ResourceLocation location, ResourceManager manager,
            CallbackInfoReturnable<JsonObject> cir) {
        JsonObject json = cir.getReturnValue();
        // A null result is left as it is.
        if (json == null) return;

        // Other files, such as animation JSON, keep their own format_version. addProperty replaces
        // an existing value or adds the key if it is missing.
        if (location.m_135815_().endsWith(".geo.json")) {
            json.addProperty("format_version", "1.12.0");
        }
    }
}
