/*
 * Test helpers that share one running game between the test classes. player() gets the "Dev"
 * player from Launcher.start and resets it: both the server player and the client's local player
 * lose inventory, persistent data, effects, curio contents and player-variable values. It also
 * switches three options off and grants operator level 4. The remaining helpers use that same
 * client and server to advance a tick, send raw key events, build mod items by path, run commands
 * while collecting their feedback, spawn an owned Sentiplayer and fill curio slots. Game state
 * carries over between tests, so a test that calls player() first starts from these defaults.
 */
package gq.arcstudio.tests;

import gq.arcstudio.bnmsr.api.vars.BnmsrVariableManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.mcreator.nastyasmiraclestonesmod.PlayerVarsHelper;
import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModEntities;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;

/** The running stand-in game: one operator player "Dev" with the single-player client. */
final class Game {
    /**
     * Namespace for every registry id built by stack(), so stack("red_ring") looks up
     * HOST:red_ring.
     */
    static final String HOST = "nastyas_miracle_stones_mod";

    /** The player, back to a plain state: survival, empty inventory, own camera, no effects, no screen, options off. */
    static ServerPlayer player() throws IllegalAccessException {
        ServerPlayer player = Launcher.start("Dev");
        Minecraft mc = mc();
        // Passing null matches the "no screen" state in the method comment. The radial tests later
        // assert that no screen is open after a pick, so an overlay left open by an earlier test
        // has to be cleared here.
        mc.m_91152_(null);
        player.m_6915_();
        player.m_143403_(GameType.SURVIVAL);
        player.m_9213_(player);
        // Both sides are wiped because tests read player variables from the server player and from
        // the local player, and a value left on either one would leak into the next test.
        for (Player side : List.of(player, mc.f_91074_)) {
            // Slots 0 to 40 cover the 41 slots of the vanilla player inventory: 36 main, 4 armour
            // and 1 offhand.
            for (int i = 0; i < 41; i++) side.m_150109_().m_6836_(i, ItemStack.f_41583_);
            // The keys are copied into a new list before removal, so the tag is not changed while
            // its own key set is being iterated.
            new ArrayList<>(side.getPersistentData().m_128431_()).forEach(side.getPersistentData()::m_128473_);
            // The effects are copied for the same reason before each one is removed.
            new ArrayList<>(side.m_21220_()).forEach(effect -> side.m_21195_(effect.m_19544_()));
            // Only slot 0 of each curio type is emptied, which is the only slot wear() writes.
            // orElseThrow fails the reset if the player has no curios handler.
            CuriosApi.getCuriosHelper().getCuriosHandler(side).resolve().orElseThrow().getCurios().values()
                    .forEach(slots -> slots.getStacks().setStackInSlot(0, ItemStack.f_41583_));
            NastyasMiracleStonesModModVariables.PlayerVariables vars = vars(side), blank = new NastyasMiracleStonesModModVariables.PlayerVariables();
            // Every public field of a fresh PlayerVariables is copied onto the player's existing
            // instance, so the defaults come back while holders of that instance keep the same
            // object. A field that cannot be set raises IllegalAccessException, which is why the
            // method declares it.
            for (Field field : blank.getClass().getFields()) field.set(vars, field.get(blank));
        }
        // The options are forced to "false" on every reset, so a test that needs a reticle must
        // set it to "true" after calling player().
        for (String option : List.of("weaponReticle", "transformReticle", "specialControlSenti"))
            BnmsrVariableManager.setValue(null, option, "false", true);
        // Level 4 is the highest operator level. run() reads it back through opLevel when it
        // builds the command source.
        server().setOp("Dev", 4);
        return player;
    }

    static Minecraft mc() { return Minecraft.m_91087_(); }
    /**
     * Each call goes through Launcher.start("Dev") and takes the server from the player it
     * returns.
     */
    static MinecraftServer server() { return Launcher.start("Dev").m_20194_(); }
    static void tick() { Launcher.tick(); }

    static ItemStack stack(String path) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(HOST, path)));
    }

    /**
     * The key code is the second argument, and down becomes action 1 while release becomes 0.
     */
    static void key(int key, boolean down) { mc().f_91068_.m_90893_(1L, key, 0, down ? 1 : 0, 0); }

    /** Runs a chat command as the player and returns what it was told. */
    static List<String> run(ServerPlayer player, String command) {
        // Anything the command sends back to its source is turned into a plain string and
        // collected here, so the caller can assert on the replies.
        List<String> told = new ArrayList<>();
        server().m_129892_().m_230957_(new CommandSourceStack(player, player.m_284548_(), server().opLevel(player.m_6302_()),
                message -> told.add(message.getString())), command);
        return told;
    }

    /** A Sentiplayer owned by the player, standing next to it. */
    static SentiplayerEntity senti(ServerPlayer owner) {
        // DATA_owner is set and the entity is placed one block along x from the owner before it is
        // added to the owner's level, so it enters the world already owned.
        SentiplayerEntity senti = NastyasMiracleStonesModModEntities.SENTIPLAYER.get().m_20615_(owner.m_9236_());
        senti.m_20088_().m_135381_(SentiplayerEntity.DATA_owner, owner.m_20149_());
        senti.m_6034_(owner.m_20185_() + 1, owner.m_20186_(), owner.m_20189_());
        owner.m_9236_().m_7967_(senti);
        return senti;
    }

    static NastyasMiracleStonesModModVariables.PlayerVariables vars(Player player) { return PlayerVarsHelper.getVars(player); }

    /** Puts a stack in the entity's curio slot of that type. */
    static void wear(Player player, String slot, ItemStack stack) {
        // Only slot 0 is written. Because getCurios() is a Map, an unknown slot type gives null
        // from get and then fails with a NullPointerException.
        CuriosApi.getCuriosHelper().getCuriosHandler(player).resolve().orElseThrow().getCurios().get(slot).getStacks().setStackInSlot(0, stack);
    }
}
