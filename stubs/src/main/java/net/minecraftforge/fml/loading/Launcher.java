// Stand-in for Forge's mod loader and the game's start. Loaded through the transforming class loader, so the mods'
// mixins are applied as their target classes load. It finds the mods by their META-INF/mods.toml, constructs each @Mod
// class (dependencies first), registers the @Mod.EventBusSubscriber classes, fires the registry and setup events,
// starts the integrated server (commands registered) and the client, and lets one player join. main() then runs each
// "/..." line of standard input as that player's command; what the player is sent is printed.
package net.minecraftforge.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import net.jodah.typetools.TypeResolver;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class Launcher {
    private record ModRoot(List<String> ids, List<String> dependencies, List<ClassNode> classes) {}

    private static ServerPlayer player;

    public static void main(String[] args) throws IOException {
        ServerPlayer player = start(args.length > 0 ? args[0] : "Dev");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().startsWith("/")) continue;
            System.out.println("> " + line.trim());
            player.m_20194_().m_129892_().m_230957_(CommandSourceStack.of(player), line.trim());
            tick();
        }
    }

    /** Starts the game once and returns its player (an operator, as the owner of a single-player world with cheats). */
    public static synchronized ServerPlayer start(String name) {
        if (player != null) return player;
        try {
            List<ModRoot> roots = new ArrayList<>();
            for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) roots.add(read(toml));
            // Orders mods only through pairwise comparisons of ids and dependencies, whereas
            // Forge's loader sorts the whole dependency graph.
            roots.sort((a, b) -> !Collections.disjoint(a.ids(), b.dependencies()) ? -1 : !Collections.disjoint(b.ids(), a.dependencies()) ? 1 : 0);
            for (ModRoot root : roots) ModList.get().ids().addAll(root.ids());
            for (ModRoot root : roots)
                for (ClassNode type : root.classes()) {
                    AnnotationNode mod = annotation(type, "Lnet/minecraftforge/fml/common/Mod;");
                    if (mod == null) continue;
                    ModLoadingContext.get().activeMod = (String) value(mod, "value", null);
                    load(type).getConstructor().newInstance();
                    log("constructed mod " + ModLoadingContext.get().activeMod);
                }
            for (ModRoot root : roots)
                for (ClassNode type : root.classes()) {
                    AnnotationNode subscriber = annotation(type, "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;");
                    // Registers only subscribers whose sides include CLIENT, as the game here is
                    // always a client, whereas Forge matches the side it actually runs on.
                    if (subscriber == null || !value(subscriber, "value", List.of("CLIENT")).toString().contains("CLIENT")) continue;
                    String[] bus = (String[]) value(subscriber, "bus", new String[]{"", "FORGE"});
                    IEventBus target = bus[1].equals("MOD") ? FMLJavaModLoadingContext.BUSES.computeIfAbsent(
                            (String) value(subscriber, "modid", root.ids().get(0)), id -> IEventBus.create()) : MinecraftForge.EVENT_BUS;
                    target.register(load(type));
                }
            // Fires each event on every mod bus in turn on this thread, whereas Forge dispatches
            // the setup events to mods in parallel.
            for (IForgeRegistry<?> registry : ForgeRegistries.ALL) fire(new RegisterEvent(registry));
            fire(new FMLCommonSetupEvent());
            fire(new FMLClientSetupEvent());
        } catch (ReflectiveOperationException | IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.setServer(server);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        Minecraft minecraft = new Minecraft();
        player = server.addPlayer(name);
        server.setOp(name, 4);
        ClientLevel level = new ClientLevel();
        LocalPlayer local = new LocalPlayer(minecraft, level, name);
        local.m_20234_(player.m_19879_());
        local.m_20084_(player.m_20148_());
        minecraft.join(level, local);
        player.f_8906_.f_9742_.syncPlayer();
        report(server);
        return player;
    }

    /** One game tick: the server, then the client. */
    public static void tick() {
        ServerLifecycleHooks.getCurrentServer().tick();
        Minecraft.m_91087_().m_91398_();
    }

    private static void report(MinecraftServer server) {
        log("mods: " + String.join(", ", ModList.get().ids()));
        ModLoadingContext.get().configs.forEach(config -> log("config registered: " + config.getFileName() + " (" + config.type() + ")"));
        ForgeRegistries.MENU_TYPES.getKeys().forEach(id -> log("menu type: " + id));
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) log("channel " + channel.name() + ": " + channel.messages().size() + " messages");
        server.m_129892_().m_82094_().getRoot().getChildren().forEach(command -> log("command: /" + command.getName()));
        MenuScreens.SCREENS.forEach((type, screen) -> log("screen for " + ForgeRegistries.MENU_TYPES.getKey(type) + ": "
                + TypeResolver.resolveRawArguments(MenuScreens.ScreenConstructor.class, screen.getClass())[1].getSimpleName()));
        log("world open; " + player.m_6302_() + " joined");
    }

    private static void log(String message) { System.out.println("[Launcher] " + message); }

    private static void fire(Event event) { FMLJavaModLoadingContext.BUSES.values().forEach(bus -> bus.post(event)); }

    private static Class<?> load(ClassNode type) throws ClassNotFoundException {
        return Class.forName(Type.getObjectType(type.name).getClassName(), true, ClassLoader.getSystemClassLoader());
    }

    private static AnnotationNode annotation(ClassNode type, String descriptor) {
        if (type.visibleAnnotations != null)
            for (AnnotationNode annotation : type.visibleAnnotations) if (annotation.desc.equals(descriptor)) return annotation;
        return null;
    }

    private static Object value(AnnotationNode annotation, String name, Object fallback) {
        for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2)
            if (annotation.values.get(i).equals(name)) {
                Object value = annotation.values.get(i + 1);
                return value instanceof List<?> list ? list.stream().map(v -> v instanceof String[] e ? e[1] : v).toList() : value;
            }
        return fallback;
    }

    private static ModRoot read(URL toml) throws IOException, java.net.URISyntaxException {
        ModRoot root = new ModRoot(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        String section = "";
        try (InputStream in = toml.openStream()) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                line = line.trim();
                // Reads mods.toml line by line: a modId line under [[mods]] is a mod id, and any
                // other modId line counts as a dependency, whereas Forge parses the file as TOML.
                if (line.startsWith("[")) section = line;
                else if (line.startsWith("modId")) (section.equals("[[mods]]") ? root.ids() : root.dependencies()).add(line.replaceAll(".*\"(.*)\".*", "$1"));
            }
        }
        List<byte[]> classes = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (ZipFile jar = new ZipFile(((JarURLConnection) toml.openConnection()).getJarFileURL().getFile())) {
                for (var entry : Collections.list(jar.entries()))
                    if (entry.getName().endsWith(".class")) classes.add(jar.getInputStream(entry).readAllBytes());
            }
        } else {
            try (Stream<Path> files = Files.walk(Path.of(toml.toURI()).getParent().getParent())) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) classes.add(Files.readAllBytes(file));
            }
        }
        for (byte[] bytes : classes) {
            ClassNode node = new ClassNode();
            new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
            root.classes().add(node);
        }
        return root;
    }
}
