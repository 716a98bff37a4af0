/*
 * Drives a running game through the Game helper to check how an owner controls its senti: the
 * owner is put in spectator mode viewing through its own senti, and the specialControlSenti
 * variable is switched with the /bnmsr command. Keys go in through Game.key and take effect on
 * Game.tick, packets go out through BnmsrPacketHandler, and procedures are called directly. Each
 * test then checks server state, synced entity data, and the client's screen and input. Ownership
 * is tested by comparing the senti's DATA_owner with the player's m_20149_ string. The static
 * BnmsrClientUtils.lastInventoryCloseTime is shared between tests, so control clears it before any
 * key is pressed.
 */
package gq.arcstudio.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gq.arcstudio.bnmsr.client.BnmsrClientUtils;
import gq.arcstudio.bnmsr.client.gui.SentiMirrorScreen;
import gq.arcstudio.bnmsr.network.BnmsrPacketHandler;
import gq.arcstudio.bnmsr.network.SentiplayerSettingsPacket;
import gq.arcstudio.bnmsr.network.ServerboundOpenSentiInventoryPacket;
import gq.arcstudio.bnmsr.world.inventory.SentiMirrorMenu;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModAttributes;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModMobEffects;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.mcreator.nastyasmiraclestonesmod.procedures.Action1PriOtpuskaniiKlavishiProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerGUITransformButtonProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerTransformationProcedure;
import net.mcreator.nastyasmiraclestonesmod.world.inventory.SentiplayerInventoryMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.junit.jupiter.api.Test;

class SentiTest {
    /** The player in spectator mode, looking through a senti it owns, with senti control on. */
    private static SentiplayerEntity control(ServerPlayer player) {
        Game.run(player, "/bnmsr invoke var set specialControlSenti true");
        SentiplayerEntity senti = Game.senti(player);
        player.m_143403_(GameType.SPECTATOR);
        player.m_9213_(senti);
        // A close time left over from an earlier test would make the first key press open nothing,
        // as the repeated presses in the inventory test show.
        BnmsrClientUtils.lastInventoryCloseTime = 0;
        return senti;
    }

    /**
     * Casts the ITEM_HANDLER capability so tests can write slots directly; a senti without one
     * throws IllegalStateException.
     */
    private static IItemHandlerModifiable slots(SentiplayerEntity senti) {
        return (IItemHandlerModifiable) senti.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElseThrow(IllegalStateException::new);
    }

    /**
     * Presses and releases the same key, then ticks once so the client acts on it.
     */
    private static void pressInventoryKey() {
        Game.key(69, true);
        Game.key(69, false);
        Game.tick();
    }

    @Test
    void theInventoryKeyOpensTheSentisMirrorInventory() throws Exception {
        ServerPlayer player = Game.player();
        SentiplayerEntity senti = control(player);
        // Senti slot 2 is read back as slot 2 of the client's mirror menu, so the two indexes must
        // line up.
        slots(senti).setStackInSlot(2, Game.stack("red_ring"));
        pressInventoryKey();
        Game.tick();
        SentiMirrorMenu menu = assertInstanceOf(SentiMirrorMenu.class, player.f_36096_);
        assertInstanceOf(SentiMirrorScreen.class, Game.mc().f_91080_);
        assertEquals("red_ring", ModeTest.id(Game.mc().f_91074_.f_36096_.f_38839_.get(2).m_7993_()));
        // The client-side senti from m_91288_ must carry the server player's m_20149_ in
        // DATA_owner, so ownership reaches the client as synced data.
        assertEquals(player.m_20149_(), ((SentiplayerEntity) Game.mc().m_91288_()).m_20088_().m_135370_(SentiplayerEntity.DATA_owner));
        assertFalse(player.getPersistentData().m_128441_("bnmsr_is_spectator_override"));
        // Quick-moving mirror slot 2 must empty senti slot 2 and put the ring into the player's
        // inventory.
        Game.mc().f_91072_.m_171799_(menu.f_38840_, 2, 0, ClickType.QUICK_MOVE, Game.mc().f_91074_);
        assertTrue(slots(senti).getStackInSlot(2).m_41619_());
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(stack -> ModeTest.id(stack).equals("red_ring")));
        // Fills all 36 player inventory slots with black rings, 60 in slot 0 and 64 in each other
        // slot, and on the last pass puts 64 into senti slot 2.
        for (int i = 0; i < 37; i++) {
            ItemStack rings = Game.stack("black_ring");
            rings.m_41764_(i == 0 ? 60 : 64);
            if (i < 36) player.m_150109_().m_6836_(i, rings);
            else slots(senti).setStackInSlot(2, rings);
        }
        // Only slot 0 has room, for 4 rings, so the quick move brings slot 0 to 64 and leaves 64 -
        // 4 = 60 in senti slot 2.
        Game.mc().f_91072_.m_171799_(menu.f_38840_, 2, 0, ClickType.QUICK_MOVE, Game.mc().f_91074_);
        assertEquals(List.of(60, 64), List.of(slots(senti).getStackInSlot(2).m_41613_(), player.m_150109_().m_8020_(0).m_41613_()));

        // The same key now closes the mirror, and a press straight after the close opens nothing,
        // because the close time just recorded still blocks it.
        pressInventoryKey();
        assertNull(Game.mc().f_91080_);
        assertSame(player.f_36095_, player.f_36096_);
        pressInventoryKey();
        assertNull(Game.mc().f_91080_);

        BnmsrClientUtils.lastInventoryCloseTime = 0;
        pressInventoryKey();
        assertInstanceOf(SentiMirrorMenu.class, player.f_36096_);
        // Removing the senti with m_146870_ must close both the server menu and the client screen
        // within one tick.
        senti.m_146870_();
        Game.tick();
        assertSame(player.f_36095_, player.f_36096_);
        assertNull(Game.mc().f_91080_);

        // A senti whose DATA_owner is some other string: its open packet must be refused.
        SentiplayerEntity other = Game.senti(player);
        other.m_20088_().m_135381_(SentiplayerEntity.DATA_owner, "someone else");
        BnmsrPacketHandler.INSTANCE.sendToServer(new ServerboundOpenSentiInventoryPacket(other.m_19879_()));
        assertSame(player.f_36095_, player.f_36096_);
        // With specialControlSenti off, the open packet opens nothing either.
        Game.run(player, "/bnmsr invoke var set specialControlSenti false");
        BnmsrPacketHandler.INSTANCE.sendToServer(new ServerboundOpenSentiInventoryPacket(Game.senti(player).m_19879_()));
        assertSame(player.f_36095_, player.f_36096_);
    }

    @Test
    void settingsGoToTheSpectatedSentiOfItsOwner() throws Exception {
        ServerPlayer player = Game.player();
        SentiplayerEntity senti = control(player);
        senti.m_21051_(NastyasMiracleStonesModModAttributes.SENTIMONSTERSITTING.get()).m_22100_(1);
        // The seven arguments land in order on the viewed senti as bnmsr_ofx 1.5, bnmsr_ofy -2,
        // bnmsr_follow true, bnmsr_look false, bnmsr_guard true, bnmsr_scx 0.8 and bnmsr_scy 1.2;
        // sitting, set to 1 just before, reads 0 afterwards.
        BnmsrPacketHandler.INSTANCE.sendToServer(new SentiplayerSettingsPacket(1.5f, -2f, true, false, true, 0.8f, 1.2f));
        var data = senti.getPersistentData();
        assertEquals(List.of(1.5f, -2f, 0.8f, 1.2f), List.of(data.m_128457_("bnmsr_ofx"), data.m_128457_("bnmsr_ofy"), data.m_128457_("bnmsr_scx"), data.m_128457_("bnmsr_scy")));
        assertEquals(List.of(true, false, true), List.of(data.m_128471_("bnmsr_follow"), data.m_128471_("bnmsr_look"), data.m_128471_("bnmsr_guard")));
        assertEquals(0.2, senti.m_21133_(Attributes.f_22279_));
        assertEquals(0.0, senti.m_21133_(NastyasMiracleStonesModModAttributes.SENTIMONSTERSITTING.get()));

        // Packets sent while the player is in survival, or for a senti owned by someone else, are
        // ignored, so bnmsr_ofx keeps its 1.5.
        player.m_143403_(GameType.SURVIVAL);
        BnmsrPacketHandler.INSTANCE.sendToServer(new SentiplayerSettingsPacket(9f, 9f, false, false, false, 1f, 1f));
        player.m_143403_(GameType.SPECTATOR);
        senti.m_20088_().m_135381_(SentiplayerEntity.DATA_owner, "someone else");
        BnmsrPacketHandler.INSTANCE.sendToServer(new SentiplayerSettingsPacket(9f, 9f, false, false, false, 1f, 1f));
        assertEquals(1.5f, data.m_128457_("bnmsr_ofx"));
    }

    @Test
    void aControlledSentiTakesItsPoseFromItsDataAndSkipsItsAi() throws Exception {
        SentiplayerEntity senti = Game.senti(Game.player());
        senti.m_20124_(Pose.CROUCHING);
        assertEquals(Pose.CROUCHING, senti.m_20089_());
        // While bnmsr_controlled is 1, the pose comes from bnmsr_sneaking instead of the pose just
        // set: STANDING with m_6047_ and m_6144_ false while it is unset, and CROUCHING with both
        // true once it is true.
        senti.getPersistentData().m_128405_("bnmsr_controlled", 1);
        assertEquals(List.of(Pose.STANDING, false, false), List.of(senti.m_20089_(), senti.m_6047_(), senti.m_6144_()));
        senti.getPersistentData().m_128379_("bnmsr_sneaking", true);
        assertEquals(List.of(Pose.CROUCHING, true, true), List.of(senti.m_20089_(), senti.m_6047_(), senti.m_6144_()));
        // No AI step runs in a tick while bnmsr_controlled is 1, and exactly one runs in the first
        // tick after it is set back to 0.
        int steps = senti.aiSteps();
        Game.tick();
        assertEquals(steps, senti.aiSteps());
        senti.getPersistentData().m_128405_("bnmsr_controlled", 0);
        Game.tick();
        assertEquals(steps + 1, senti.aiSteps());
    }

    @Test
    void theLocalPlayerLooksAndActsAsItsSentiWhileControllingIt() throws Exception {
        ServerPlayer player = Game.player();
        SentiplayerEntity senti = control(player);
        Minecraft mc = Game.mc();
        LocalPlayer local = mc.f_91074_;
        ((SentiplayerEntity) mc.m_91288_()).m_20088_().m_135381_(SentiplayerEntity.DATA_skin, "senti_blue");
        assertEquals("nastyas_miracle_stones_mod:textures/entities/senti_blue.png", local.m_108560_().toString());
        assertEquals("default", local.m_108564_());
        // While control is on, both keys are held but mapping f_92090_ reports not pressed, and
        // after a tick f_108567_ stays 0 and f_108573_ stays false.
        Game.key(340, true);
        Game.key(87, true);
        assertFalse(mc.f_91066_.f_92090_.m_90857_());
        Game.tick();
        assertEquals(0, local.f_108618_.f_108567_);
        assertFalse(local.f_108618_.f_108573_);
        // Turning control off makes f_92090_ report pressed at once, but the input fields stay 0
        // and false while the player still views through the senti.
        Game.run(player, "/bnmsr invoke var set specialControlSenti false");
        assertTrue(mc.f_91066_.f_92090_.m_90857_());
        Game.tick();
        assertEquals(0, local.f_108618_.f_108567_);
        assertFalse(local.f_108618_.f_108573_);
        // Once the player views itself again, a tick sets f_108567_ to 1 and the texture falls
        // back to the wide Steve skin.
        player.m_9213_(player);
        Game.tick();
        assertEquals(1, local.f_108618_.f_108567_);
        assertEquals("minecraft:textures/entity/player/wide/steve.png", local.m_108560_().toString());
        // Released so that later tests using the same Game do not start with these keys held.
        Game.key(340, false);
        Game.key(87, false);
    }

    @Test
    void theHostsSentiMenuTreatsASpectatorByWhereItsBodyIs() throws Exception {
        ServerPlayer player = Game.player();
        SentiplayerEntity senti = control(player);
        senti.m_6034_(50, 0, 0);
        // Builds the host's SentiplayerInventoryMenu from a buffer that holds only the senti's
        // m_19879_ id.
        MenuProvider hostMenu = new MenuProvider() {
            @Override public Component m_5446_() { return Component.m_237113_("senti"); }
            @Override public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player who) {
                return new SentiplayerInventoryMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130130_(senti.m_19879_()));
            }
        };
        assertTrue(player.m_5893_(hostMenu).isPresent());
        AbstractContainerMenu menu = player.f_36096_;
        Game.tick();
        assertSame(menu, player.f_36096_);
        // Before body_x is set, slot 40's f_40220_ is -10000 and slot 0's is 8, and neither
        // quick-moving nor clicking slot 40 moves anything, even with a red ring in inventory slot
        // 8.
        assertEquals(-10000, menu.f_38839_.get(40).f_40220_);
        assertEquals(8, menu.f_38839_.get(0).f_40220_);
        player.m_150109_().m_6836_(8, Game.stack("red_ring"));
        assertTrue(menu.m_7648_(player, 40).m_41619_());
        menu.m_150399_(40, 0, ClickType.PICKUP, player);
        assertTrue(menu.m_142621_().m_41619_());
        assertTrue(menu.m_6875_(player));
        // With body_x set to the senti's x of 50, a reopened menu puts slot 32 at 8.
        Game.vars(player).body_x = 50;
        assertTrue(player.m_5893_(hostMenu).isPresent());
        assertEquals(8, player.f_36096_.f_38839_.get(32).f_40220_);
        // Once control is off and the menu is closed, the same provider opens nothing.
        Game.run(player, "/bnmsr invoke var set specialControlSenti false");
        player.m_6915_();
        assertTrue(player.m_5893_(hostMenu).isEmpty());
    }

    @Test
    void theHostsSentiProceduresServeTheSpectatingOwner() throws Exception {
        ServerPlayer player = Game.player();
        SentiplayerEntity senti = control(player);
        slots(senti).setStackInSlot(5, Game.stack("sentiplayer_miraculous"));
        senti.m_20088_().m_135381_(SentiplayerEntity.DATA_had_detransformed, true);
        // Run for the spectating owner, the button puts the mask on the viewed senti, stores that
        // senti's m_20149_ in selected_sentiplyer_uuid and sets take_sentiplayer_armor, which is
        // cleared within 20 ticks; a second press empties slot 0 again.
        SentiplayerGUITransformButtonProcedure.execute(player.m_9236_(), 0, 0, 0, player);
        assertEquals("sentiplayer_mask", ModeTest.id(slots(senti).getStackInSlot(0)));
        assertEquals(senti.m_20149_(), Game.vars(player).selected_sentiplyer_uuid);
        var world = NastyasMiracleStonesModModVariables.MapVariables.get(player.m_9236_());
        assertTrue(world.take_sentiplayer_armor);
        for (int i = 0; i < 20; i++) Game.tick();
        assertFalse(world.take_sentiplayer_armor);
        SentiplayerGUITransformButtonProcedure.execute(player.m_9236_(), 0, 0, 0, player);
        assertTrue(slots(senti).getStackInSlot(0).m_41619_());

        // Even when selected_sentiplyer_uuid points elsewhere, the transformation procedure run at
        // the senti's position equips the senti the owner views.
        Game.vars(player).selected_sentiplyer_uuid = "another senti";
        senti.m_20088_().m_135381_(SentiplayerEntity.DATA_had_detransformed, true);
        SentiplayerTransformationProcedure.execute(player.m_9236_(), senti.m_20185_(), senti.m_20186_(), senti.m_20189_(), player);
        assertEquals("sentiplayer_mask", ModeTest.id(slots(senti).getStackInSlot(0)));

        Game.vars(player).body_x = 40;
        player.m_7292_(new MobEffectInstance(NastyasMiracleStonesModModMobEffects.SENTI_CONTROLE.get(), 200, 0));
        // The first call ends control: SENTI_CONTROLE is removed, m_5833_ is false, m_8954_ is the
        // player itself, its x becomes the 40 stored in body_x, and action_1 stays 0; only the
        // next call sets action_1 to 1.
        Action1PriOtpuskaniiKlavishiProcedure.execute(player.m_9236_(), 0, 0, 0, player);
        assertFalse(player.m_21023_(NastyasMiracleStonesModModMobEffects.SENTI_CONTROLE.get()));
        assertEquals(List.of(false, player, 40.0), List.of(player.m_5833_(), player.m_8954_(), player.m_20185_()));
        assertEquals(0, player.getPersistentData().m_128459_("action_1"));
        Action1PriOtpuskaniiKlavishiProcedure.execute(player.m_9236_(), 0, 0, 0, player);
        assertEquals(1, player.getPersistentData().m_128459_("action_1"));
    }
}
