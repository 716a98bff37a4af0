// Stand-in for the Minecraft client: the local player and level, the camera, the open screen, input, chat and the
// render pieces; its tick runs the key bindings, the screen and the local player.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Entity f_91075_;
    public Screen f_91080_;
    public MultiPlayerGameMode f_91072_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final KeyboardHandler f_91068_ = new KeyboardHandler(this);
    public final MouseHandler f_91067_ = new MouseHandler(this);
    /** What the player has been sent, as shown in the chat. */
    public final List<String> chat = new ArrayList<>();
    private final Window window = new Window();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final ResourceManager resourceManager = location -> {
        URL url = Minecraft.class.getClassLoader().getResource("assets/" + location.m_135827_() + "/" + location.m_135815_());
        return Optional.ofNullable(url).map(found -> () -> {
            try {
                return found.openStream();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    };
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(this);

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; }

    public void join(ClientLevel level, LocalPlayer player) {
        f_91073_ = level;
        f_91074_ = player;
        f_91075_ = player;
        f_91072_ = new MultiPlayerGameMode(this);
        level.m_7967_(player);
    }

    public Entity m_91288_() { return f_91075_; }
    public void m_91118_(Entity camera) { f_91075_ = camera; }
    public Window m_91268_() { return window; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public BlockRenderDispatcher m_91289_() { return blockRenderer; }
    public ResourceManager m_91098_() { return resourceManager; }
    public EntityModelSet m_167973_() { return entityModels; }

    /**
     * Passing null just clears the screen here; Minecraft shows the title screen when no level is
     * loaded or the death screen when the player is dead, and grabs the mouse when no screen is
     * open.
     */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
            f_91067_.m_91602_();
        }
    }

    public void addChat(Component message) {
        chat.add(message.getString());
        System.out.println("[Chat] " + message.getString());
    }

    /**
     * Minecraft's client tick also runs the level, its entities, the gui and the renderers; this
     * stub ticks only the screen, the inventory key and the local player.
     */
    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) f_91080_.m_86600_();
        while (f_91066_.f_92092_.m_90859_()) {
            // opening the player's own inventory screen is not part of the stand-in
        }
        if (f_91074_ != null) f_91074_.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
