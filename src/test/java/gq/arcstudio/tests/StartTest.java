/*
 * Starts the whole game through Forge's Launcher and checks what the bnmsr mod registered. The
 * first test types a command on System.in and captures System.out, restoring both in a finally
 * block. It then checks the chat result, the bnmsr-common.toml config, the senti_mirror menu type,
 * the message count on the bnmsr:main channel and the screen class for that menu. The second test
 * starts the Dev target and checks that every listed class shows a merged mixin.
 */
package gq.arcstudio.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gq.arcstudio.bnmsr.client.gui.SentiMirrorScreen;
import gq.arcstudio.bnmsr.init.BnmsrMenus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import net.jodah.typetools.TypeResolver;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void theStartLoadsTheModAndRunsATypedCommand() throws Exception {
        // Kept so the finally block can put them back; otherwise later tests would read from the
        // used-up byte stream and print into this buffer.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // This single line is the game's console input; it asks for the specialControlSenti
        // variable.
        System.setIn(new ByteArrayInputStream("/bnmsr invoke var get specialControlSenti\n".getBytes(StandardCharsets.UTF_8)));
        // Auto-flush is on, so all printed text is in the buffer when it is checked.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Launcher.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // Only the result prefix is checked, not the value; the captured output is the failure
        // message, so a failure shows what the game printed.
        assertTrue(printed.toString(StandardCharsets.UTF_8).contains("[Chat] §aResult: §f"), printed.toString(StandardCharsets.UTF_8));
        assertTrue(ModLoadingContext.get().configs.stream().anyMatch(config -> config.getFileName().equals("bnmsr-common.toml")));
        assertEquals(BnmsrMenus.SENTI_MIRROR_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("bnmsr", "senti_mirror")));
        // Exactly 13 messages must be registered on bnmsr:main, so adding or removing a packet
        // means changing this count; a missing channel throws from orElseThrow.
        assertEquals(13, NetworkRegistry.CHANNELS.stream().filter(channel -> channel.name().toString().equals("bnmsr:main")).findFirst().orElseThrow().messages().size());
        // TypeResolver recovers the registered constructor's type arguments against
        // ScreenConstructor; argument 1 is the screen type, which must be SentiMirrorScreen.
        assertEquals(SentiMirrorScreen.class, TypeResolver.resolveRawArguments(MenuScreens.ScreenConstructor.class,
                MenuScreens.SCREENS.get(BnmsrMenus.SENTI_MIRROR_MENU.get()).getClass())[1]);
    }

    @Test
    void everyMixinIsAppliedToItsTarget() throws ClassNotFoundException {
        Launcher.start("Dev");
        for (String target : new String[]{"net.minecraft.client.player.AbstractClientPlayer", "net.minecraft.client.multiplayer.ClientAdvancements",
                "net.minecraft.client.model.HumanoidModel", "net.minecraft.client.renderer.ItemInHandRenderer", "net.minecraft.client.KeyMapping",
                "net.minecraft.client.player.LocalPlayer", "net.minecraft.client.renderer.entity.player.PlayerRenderer",
                "net.minecraftforge.network.simple.SimpleChannel", "net.minecraft.world.entity.Entity", "net.minecraft.world.entity.LivingEntity",
                "net.minecraft.world.entity.Mob", "net.minecraft.server.network.ServerGamePacketListenerImpl", "net.minecraft.server.level.ServerPlayer",
                "software.bernie.geckolib.loading.FileLoader", "net.minecraft.world.inventory.AbstractContainerMenu",
                "net.minecraft.world.entity.player.Inventory", "net.minecraft.world.item.ItemStack", "net.minecraft.world.inventory.Slot",
                "net.mcreator.nastyasmiraclestonesmod.procedures.Action1PriOtpuskaniiKlavishiProcedure",
                "net.mcreator.nastyasmiraclestonesmod.procedures.CheckIfPlayerTransformedProcedure",
                "net.mcreator.nastyasmiraclestonesmod.procedures.TransformationPriNazhatiiKlavishiProcedure",
                "net.mcreator.nastyasmiraclestonesmod.procedures.WeaponModePriOtpuskaniiKlavishiProcedure",
                "net.mcreator.nastyasmiraclestonesmod.procedures.MiraculousesRender1Procedure",
                "net.mcreator.nastyasmiraclestonesmod.procedures.RenderReflektaNadLooterProcedure",
                "net.mcreator.nastyasmiraclestonesmod.RenderWhiteExoProcedure",
                "net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerGUITransformButtonProcedure",
                "net.mcreator.nastyasmiraclestonesmod.world.inventory.SentiplayerInventoryMenu",
                "net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerTransformationProcedure"}) {
            Class<?> type = Class.forName(target, true, ClassLoader.getSystemClassLoader());
            // Mixin names merged injector methods with a handler$ or redirect$ prefix, and a mixin
            // can add an interface from gq.arcstudio.bnmsr.mixin; either one counts as applied.
            boolean merged = Arrays.stream(type.getDeclaredMethods()).map(Method::getName).anyMatch(name -> name.startsWith("handler$") || name.startsWith("redirect$"))
                    || Arrays.stream(type.getInterfaces()).anyMatch(face -> face.getName().startsWith("gq.arcstudio.bnmsr.mixin."));
            // The class name is the failure message.
            assertTrue(merged, target);
        }
    }
}
