// Stand-in for ModLauncher's TransformingClassLoader (the part of Forge's launcher that runs Mixin):
// installed as the JVM's system class loader, it defines the game, stand-in and mod classes itself and
// passes their bytes through Mixin's transformer; everything else is left to its parent.
package cpw.mods.modlauncher;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class TransformingClassLoader extends ClassLoader {
    private static final String[] OWNED = {"net.minecraft.", "net.minecraftforge.", "com.mojang.", "net.mcreator.",
            "com.kleiders.", "top.theillusivec4.", "software.bernie.", "gq.arcstudio.", "org.lwjgl."};
    static TransformingClassLoader instance;
    private IMixinTransformer transformer;

    static {
        registerAsParallelCapable();
    }

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    private static boolean owned(String name) {
        for (String prefix : OWNED)
            if (name.startsWith(prefix)) return true;
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!owned(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) type = findClass(name);
            if (resolve) resolveClass(type);
            return type;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes = read(name);
        if (bytes == null) throw new ClassNotFoundException(name);
        bytes = transformer().transformClassBytes(name, name, bytes);
        return defineClass(name, bytes, 0, bytes.length);
    }

    static byte[] read(String name) {
        try (InputStream in = TransformingClassLoader.class.getClassLoader()
                .getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * On first use, this loader starts Mixin itself, adds its single config and forces the DEFAULT
     * phase by reflection; under ModLauncher, Mixin is started by its launch plugin service
     * instead.
     */
    private synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            Mixins.addConfiguration("bnmsr.mixins.json");
            try {
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            transformer = MixinService.factory.createTransformer();
        }
        return transformer;
    }
}
