/*
 * Integration tests that drive the BNMSR var, broadcast and debug box_access commands and the
 * client-to-server command packet through the Game helper. They share one server, the players Dev
 * and Guest, and the stored variable values, so tests that change the fallback or a player's
 * specialControlSenti put a plain value back at the end. Results are compared as the chat lines
 * the command produces, including § colour codes.
 */
package gq.arcstudio.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gq.arcstudio.bnmsr.api.vars.BnmsrVariableManager;
import gq.arcstudio.bnmsr.network.BnmsrPacketHandler;
import gq.arcstudio.bnmsr.network.ServerCommandPacket;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModBlocks;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

class CommandsTest {
    /**
     * Reuses a Guest player already on the server and adds one only if it is missing, so several
     * tests can share it.
     */
    private static ServerPlayer guest() {
        ServerPlayer guest = Game.server().m_6846_().m_11255_("Guest");
        return guest != null ? guest : Game.server().addPlayer("Guest");
    }

    /**
     * Reads a value on the client side with the third argument true, to check what reached the
     * client.
     */
    private static String global(String key) { return BnmsrVariableManager.get(Game.mc().f_91074_, key, true); }

    @Test
    void varSetOnTheServerKeepsThePlayersValueAndGivesItToItsClient() throws Exception {
        ServerPlayer player = Game.player();
        assertEquals(List.of("§aResult: §ftrue"), Game.run(player, "/bnmsr invoke var set specialControlSenti true"));
        // The value is kept as a string under bnmsr_vars in the player's persistent data.
        assertEquals("true", player.getPersistentData().m_128469_("bnmsr_vars").m_128461_("specialControlSenti"));
        assertEquals("true", global("specialControlSenti"));
        // The set also reaches bnmsr_global_vars.json in the config folder.
        assertTrue(Files.readString(FMLPaths.CONFIGDIR.get().resolve("bnmsr_global_vars.json")).contains("\"specialControlSenti\": \"true\""));
        assertEquals(List.of("§aResult: §ftrue"), Game.run(player, "/bnmsr invoke var get specialControlSenti"));
        assertEquals(List.of("§aResult: §ftrue"), Game.run(player, "/bnmsr invoke var get specialControlSenti Dev true"));
        // A name that matches no entity gives a normal result line rather than an error message.
        assertEquals(List.of("§aResult: §fno entity matched"), Game.run(player, "/bnmsr invoke var get specialControlSenti Nobody"));
    }

    @Test
    void theGlobalSelectorSetsTheFallbackThatEntitiesWithoutAValueRead() throws Exception {
        ServerPlayer player = Game.player();
        // Drops Guest's own values so that its reads fall back to the global fallback.
        guest().getPersistentData().m_128473_("bnmsr_vars");
        Game.run(player, "/bnmsr invoke var set specialControlSenti global maybe");
        assertEquals("maybe", BnmsrVariableManager.getFallbackValues().get("specialControlSenti"));
        assertEquals(List.of("§aResult: §fmaybe"), Game.run(player, "/bnmsr invoke var get specialControlSenti Guest"));
        assertEquals(List.of("§aResult: §fmaybe"), Game.run(player, "/bnmsr invoke var get specialControlSenti global"));
        assertEquals("maybe", global("specialControlSenti"));
        // @a writes each player's own value, after which Guest no longer reads the fallback.
        Game.run(player, "/bnmsr invoke var set specialControlSenti @a no");
        assertEquals("no", guest().getPersistentData().m_128469_("bnmsr_vars").m_128461_("specialControlSenti"));
        // Sets the fallback to false so that later tests do not read "maybe".
        Game.run(player, "/bnmsr invoke var set specialControlSenti global false");
    }

    @Test
    void theRulesOfVarAreToldAsTranslatedMessages() throws Exception {
        ServerPlayer player = Game.player();
        // Each rule breach comes back as translated text rather than as its key.
        assertEquals(List.of("Unknown variable"), Game.run(player, "/bnmsr invoke var get nothing"));
        assertEquals(List.of("This variable is only kept on the client"), Game.run(player, "/bnmsr invoke var set weaponReticle true"));
        assertEquals(List.of("Not enough arguments for this BNMSR command"), Game.run(player, "/bnmsr invoke var set"));
        assertEquals(List.of("Unknown BNMSR command"), Game.run(player, "/bnmsr invoke nothing at all"));
        // Guest may not name another player or the global selector, but @s on itself is allowed.
        assertEquals(List.of("You may only change your own variables"), Game.run(guest(), "/bnmsr invoke var set specialControlSenti Dev true"));
        assertEquals(List.of("You may only change your own variables"), Game.run(guest(), "/bnmsr invoke var get specialControlSenti global"));
        assertEquals(List.of("§aResult: §ftrue"), Game.run(guest(), "/bnmsr invoke var set specialControlSenti @s true"));
    }

    @Test
    void broadcastRunsTheCommandOnEveryClient() throws Exception {
        ServerPlayer player = Game.player();
        // The result is the relayed line. The client then runs it, which is how the client-only
        // weaponReticle gets set.
        assertEquals(List.of("§aResult: §fvar set weaponReticle true"), Game.run(player, "/bnmsr invoke broadcast var set weaponReticle true"));
        assertEquals("true", global("weaponReticle"));
    }

    @Test
    void aCommandPacketFromTheClientAnswersOnlyOperators() throws Exception {
        ServerPlayer player = Game.player();
        List<String> chat = Game.mc().chat;
        // Only chat lines added after this point are compared.
        int before = chat.size();
        BnmsrPacketHandler.INSTANCE.sendToServer(new ServerCommandPacket("var set specialControlSenti @s true"));
        BnmsrPacketHandler.INSTANCE.sendToServer(new ServerCommandPacket("var get nothing"));
        // While the player is an operator, both commands answer, including the error.
        assertEquals(List.of("§aResult: §ftrue", "Unknown variable"), chat.subList(before, chat.size()));
        Game.server().setOp("Dev", 0);
        BnmsrPacketHandler.INSTANCE.sendToServer(new ServerCommandPacket("var set specialControlSenti @s yes"));
        // No new line appears, yet the next check shows the command still took effect.
        assertEquals(before + 2, chat.size());
        assertEquals("yes", player.getPersistentData().m_128469_("bnmsr_vars").m_128461_("specialControlSenti"));
    }

    @Test
    void boxAccessReportsTheChecksToOperatorsOnly() throws Exception {
        ServerPlayer player = Game.player();
        player.m_7292_(new MobEffectInstance(NastyasMiracleStonesModModMobEffects.VENOM.get(), 100, 0));
        player.m_8960_().m_135988_(Game.server().m_129889_().m_136041_(new ResourceLocation("adventure/hero_of_the_village")), "hero");
        var vars = Game.vars(player);
        vars.miracle_box_dimension = Level.f_46428_.toString();
        // BlockPos.containing floors these values to (10, 64, -4), where the box block is placed
        // next.
        vars.BoxX = 10.5;
        vars.BoxY = 64;
        vars.BoxZ = -3.5;
        player.m_9236_().m_46597_(new BlockPos(10, 64, -4), NastyasMiracleStonesModModBlocks.MIRACLE_BOX.get().m_49966_());
        assertEquals(List.of("§6BNMSR Box Access Debug:", "§e- Venom Effect: §ftrue", "§e- Advancement: §ftrue",
                "§e- Dimension Match: §ftrue §8(Raw: ResourceKey[minecraft:dimension / minecraft:overworld], Parsed: minecraft:overworld, Current: minecraft:overworld)",
                "§e- Box Intact: §ftrue"), Game.run(player, "/bnmsr debug box_access"));
        // Removing the block and changing the dimension flip the last two lines, which subList(3,
        // 5) picks out.
        player.m_9236_().m_46597_(new BlockPos(10, 64, -4), Level.AIR);
        vars.miracle_box_dimension = "minecraft:the_end";
        assertEquals(List.of("§e- Dimension Match: §ffalse §8(Raw: minecraft:the_end, Parsed: minecraft:the_end, Current: minecraft:overworld)",
                "§e- Box Intact: §ffalse"), Game.run(player, "/bnmsr debug box_access").subList(3, 5));
        // Guest fails the permission check, so the parser rejects the command.
        assertTrue(Game.run(guest(), "/bnmsr debug box_access").get(0).startsWith("Unknown or incomplete command"));
    }

    @Test
    void globalAndFallbackValuesAreReadBackFromTheConfigFolder() throws Exception {
        Game.player();
        // A null entity writes the global value (true) or the fallback value (false), which also
        // saves them to their files.
        BnmsrVariableManager.setValue(null, "transformReticle", "true", true);
        BnmsrVariableManager.setValue(null, "specialControlSenti", "kept", false);
        // Clearing memory before reloading shows that the values come back from the files.
        BnmsrVariableManager.getGlobalValues().clear();
        BnmsrVariableManager.getFallbackValues().clear();
        loadTheFiles();
        assertEquals("true", BnmsrVariableManager.getGlobalValues().get("transformReticle"));
        assertEquals("kept", BnmsrVariableManager.get(null, "specialControlSenti", false));
        for (String file : List.of("bnmsr_global_vars.json", "bnmsr_fallback_vars.json"))
            Files.writeString(FMLPaths.CONFIGDIR.get().resolve(file), "{\"transformReticle\": ");
        loadTheFiles();
        assertEquals("kept", BnmsrVariableManager.get(null, "specialControlSenti", false));
        // Resets the fallback for the other tests.
        BnmsrVariableManager.setValue(null, "specialControlSenti", "false", false);
    }

    /**
     * Calls the private static loaders by reflection, globals first and then fallbacks.
     */
    private static void loadTheFiles() throws ReflectiveOperationException {
        for (String loader : List.of("loadGlobalValues", "loadFallbackValues")) {
            Method load = BnmsrVariableManager.class.getDeclaredMethod(loader);
            load.setAccessible(true);
            load.invoke(null);
        }
    }
}
