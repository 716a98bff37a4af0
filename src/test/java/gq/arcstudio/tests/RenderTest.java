/*
 * Tests what gets drawn for the local player and how the mod's item tags are kept. render() runs
 * the player's renderer once into a new buffer source and returns each recorded draw as text
 * (model, texture and render type), so assertions compare exact, ordered draw lists. The other
 * tests toggle player variables, effects, helmets and a game rule to check which layers and model
 * parts show. They also check that the mod's tag keys survive a tag replacement and the
 * weapon-mode release procedure, that a yoyo can be shift-clicked into a Sentiplayer menu, and
 * that GeckoLib's FileLoader reports the expected format versions.
 */
package gq.arcstudio.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;

import gq.arcstudio.curios.util.RenderOptimizer;

import java.util.List;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModMobEffects;
import net.mcreator.nastyasmiraclestonesmod.procedures.WeaponModePriOtpuskaniiKlavishiProcedure;
import net.mcreator.nastyasmiraclestonesmod.world.inventory.SentiplayerInventoryMenu;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.loading.FileLoader;

class RenderTest {
    private static List<String> render(LocalPlayer player) {
        // A new buffer source on every call means the returned list holds only this render's
        // draws.
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        Game.mc().m_91290_().m_114382_(player).m_7392_(player, 0, 1, new PoseStack(), buffers, 15);
        return buffers.draws.stream().map(Object::toString).toList();
    }

    /**
     * Expects key/value pairs in order, so it needs an even number of strings. bnmsr_fixed_anim is
     * set true on every stack it builds.
     */
    private static ItemStack tagged(String path, String... keysAndValues) {
        ItemStack stack = Game.stack(path);
        for (int i = 0; i < keysAndValues.length; i += 2) stack.m_41784_().m_128359_(keysAndValues[i], keysAndValues[i + 1]);
        stack.m_41784_().m_128379_("bnmsr_fixed_anim", true);
        return stack;
    }

    @Test
    void theReplacedRenderProceduresDrawWhatThePlayerWearsOnce() throws Exception {
        Game.player();
        LocalPlayer local = Game.mc().f_91074_;
        Game.vars(local).ladybug_miraculous_equiped = true;
        Game.vars(local).ladybug_camo_pref = "green";
        Game.wear(local, "ladybug_miraculous", Game.stack("blackearrings"));
        String entities = "nastyas_miracle_stones_mod:textures/entities/";
        // With the green camo preference and the black earrings worn, three draws are expected
        // once each, in order: the black earrings layer, the green layer, then the plain player
        // model.
        assertEquals(List.of("Modelladybug_m_normal_e " + entities + "ladybug_m_black_e.png entity_translucent",
                "Modelladybug_m_normal_e " + entities + "ladybug_m_green.png entity_translucent",
                "PlayerModel minecraft:textures/entity/player/wide/steve.png entity_cutout_no_cull"), render(local));
        // While INSIDE_BNMSR_RENDER is true only the player model is drawn. It is set back to
        // false before the next check.
        RenderOptimizer.INSIDE_BNMSR_RENDER.set(true);
        assertEquals(List.of("PlayerModel minecraft:textures/entity/player/wide/steve.png entity_cutout_no_cull"), render(local));
        RenderOptimizer.INSIDE_BNMSR_RENDER.set(false);
        // ReflektaMorph adds the Reflekta model and draws the player model with the empty skin,
        // and neither steve nor miraculouses_render1 may appear.
        Game.vars(local).ReflektaMorph = true;
        List<String> morph = render(local);
        assertTrue(morph.contains("ModelReflekta " + entities + "reflekta.png entity_cutout_no_cull"), morph.toString());
        assertTrue(morph.contains("PlayerModel bnmsr:textures/entity/empty_skin.png entity_cutout_no_cull"), morph.toString());
        assertFalse(morph.toString().contains("steve") || morph.toString().contains("miraculouses_render1"), morph.toString());
        Game.vars(local).ReflektaMorph = false;
        // The level 1 effect at amplifier 5 draws the fmi_5 model with fmi_1. Replacing it with
        // the level 2 effect switches the texture to fmi_2 and leaves no fmi_1 draw.
        local.m_7292_(new MobEffectInstance(NastyasMiracleStonesModModMobEffects.FORGIVE_MY_INTRUSION_1.get(), 200, 5));
        assertTrue(render(local).toString().contains("Modelfmi_5 " + entities + "fmi_1.png"));
        local.m_21195_(NastyasMiracleStonesModModMobEffects.FORGIVE_MY_INTRUSION_1.get());
        local.m_7292_(new MobEffectInstance(NastyasMiracleStonesModModMobEffects.FORGIVE_MY_INTRUSION_2.get(), 200, 5));
        List<String> levelTwo = render(local);
        assertTrue(levelTwo.toString().contains("Modelfmi_5 " + entities + "fmi_2.png") && !levelTwo.toString().contains("fmi_1"), levelTwo.toString());
        // bee_equiped adds the yellow bee layer to the draws.
        Game.vars(local).bee_equiped = true;
        assertTrue(render(local).contains("Modelbee_equiped1 " + entities + "bee_equiped_yellow.png entity_cutout_no_cull"));
    }

    @Test
    void masksHelmetsAndHideSecondLayerHideModelPieces() throws Exception {
        ServerPlayer player = Game.player();
        LocalPlayer local = Game.mc().f_91074_;
        PlayerRenderer renderer = (PlayerRenderer) Game.mc().m_91290_().m_114382_(local);
        PlayerModel<?> model = renderer.m_7200_();
        local.m_8061_(EquipmentSlot.HEAD, Game.stack("sentiplayer_mask"));
        Game.vars(local).HideSecondLayer = true;
        Game.vars(local).full_invis = true;
        // Mask, HideSecondLayer and full_invis together draw nothing. The next line records which
        // model parts are left visible afterwards: the first two hidden, the last two shown.
        assertEquals(List.of(), render(local));
        assertEquals(List.of(false, false, true, true), List.of(model.f_102809_.f_104207_, model.f_103378_.f_104207_, model.f_102808_.f_104207_, model.f_102810_.f_104207_));
        Game.vars(local).full_invis = false;
        model.m_8009_(true);
        local.m_8061_(EquipmentSlot.HEAD, Game.stack("omega_helmet"));
        // The omega helmet is checked by posting only RenderLivingEvent.Pre, so only the event's
        // handlers change the parts here.
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(local, renderer, 1, new PoseStack(), new MultiBufferSource.BufferSource(), 15));
        assertEquals(List.of(true, false), List.of(model.f_102809_.f_104207_, model.f_102810_.f_104207_));
        // The morix helmet hides both of these parts, while the oblivio helmet shows the first
        // part again but keeps the second hidden.
        local.m_8061_(EquipmentSlot.HEAD, Game.stack("morix_helmet"));
        render(local);
        assertEquals(List.of(false, false), List.of(model.f_102808_.f_104207_, model.f_102809_.f_104207_));
        local.m_8061_(EquipmentSlot.HEAD, Game.stack("oblivio_helmet"));
        render(local);
        assertEquals(List.of(true, false), List.of(model.f_102808_.f_104207_, model.f_102809_.f_104207_));

        // On the server, wearing the mask turns HideSecondLayer on within one tick. A false
        // written only on the local copy is still false after the next tick.
        player.m_8061_(EquipmentSlot.HEAD, Game.stack("sentiplayer_mask"));
        Game.tick();
        assertTrue(Game.vars(player).HideSecondLayer);
        Game.vars(local).HideSecondLayer = false;
        Game.tick();
        assertFalse(Game.vars(local).HideSecondLayer);
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        // With the head empty but the player transformed, setting the hide-second-layer game rule
        // to false keeps HideSecondLayer false. The rule is set to true again afterwards.
        Game.vars(player).is_player_transformed = true;
        Game.server().m_129900_().m_46170_(net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModGameRules.HIDE_SKIN_SECOND_LAYER_WHEN_TRASFORMED).m_46246_(false, null);
        Game.tick();
        assertFalse(Game.vars(player).HideSecondLayer);
        Game.server().m_129900_().m_46170_(net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModGameRules.HIDE_SKIN_SECOND_LAYER_WHEN_TRASFORMED).m_46246_(true, null);
    }

    @Test
    void itemTagsOfBnmsrItemsAreKept() throws Exception {
        // The staff's whole tag is replaced by one holding geckoAnim "idle", yet both animation
        // keys must still read "spin" and the fixed-anim flag must stay set.
        ItemStack staff = tagged("cat_staff_blanc", "geckoAnim", "spin", "gecko_anim", "spin");
        CompoundTag replaced = new CompoundTag();
        replaced.m_128359_("geckoAnim", "idle");
        staff.m_41751_(replaced);
        assertEquals(List.of("spin", "spin", true), List.of(staff.m_41783_().m_128461_("geckoAnim"), staff.m_41783_().m_128461_("gecko_anim"), staff.m_41783_().m_128471_("bnmsr_fixed_anim")));

        ServerPlayer player = Game.player();
        // A yoyo tagged with owner "Dev" stays a yoyo when the weapon-mode release procedure runs
        // on it.
        player.m_150109_().m_6836_(0, tagged("ladybug_yoyo_lv2", "owner", "Dev"));
        WeaponModePriOtpuskaniiKlavishiProcedure.execute(player.m_9236_(), 0, 0, 0, player);
        assertEquals("ladybug_yoyo_lv2", ModeTest.id(player.m_21205_()));
        // The golden flute with the same tags keeps its owner and geckoAnim and gains weapon_mode
        // true.
        player.m_150109_().m_6836_(0, tagged("fox_flute_golden", "owner", "Dev", "geckoAnim", "spin"));
        WeaponModePriOtpuskaniiKlavishiProcedure.execute(player.m_9236_(), 0, 0, 0, player);
        assertEquals(List.of(true, "Dev", "spin"), List.of(player.m_21205_().m_41783_().m_128471_("weapon_mode"),
                player.m_21205_().m_41783_().m_128461_("owner"), player.m_21205_().m_41783_().m_128461_("geckoAnim")));
        // An untagged yoyo is turned into the shield by the same procedure.
        player.m_150109_().m_6836_(0, Game.stack("ladybug_yoyo_lv2"));
        WeaponModePriOtpuskaniiKlavishiProcedure.execute(player.m_9236_(), 0, 0, 0, player);
        assertEquals("ladybug_shield", ModeTest.id(player.m_21205_()));

        player.m_150109_().m_6836_(0, tagged("ladybug_yoyo_lv2"));
        // Opens a Sentiplayer menu (its third argument null) and quick-moves menu slot 32. The
        // tagged yoyo must leave the hand and land in the menu's first slot.
        player.m_5893_(new MenuProvider() {
            @Override public Component m_5446_() { return Component.m_237113_("senti"); }
            @Override public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player who) { return new SentiplayerInventoryMenu(id, inventory, null); }
        });
        player.f_8906_.m_5914_(new ServerboundContainerClickPacket(player.f_36096_.f_38840_, 32, 0, ClickType.QUICK_MOVE));
        assertTrue(player.m_21205_().m_41619_());
        assertEquals("ladybug_yoyo_lv2", ModeTest.id(player.f_36096_.f_38839_.get(0).m_7993_()));
    }

    @Test
    void geckoLibModelFilesGetTheFormatVersionItReads() {
        Game.mc();
        // Both probe files are loaded through GeckoLib's FileLoader, which is expected to report
        // 1.12.0 for the geo file and 1.8.0 for the animation file.
        JsonObject geo = FileLoader.loadFile(new ResourceLocation("bnmsr", "geo/probe.geo.json"), Game.mc().m_91098_());
        JsonObject animation = FileLoader.loadFile(new ResourceLocation("bnmsr", "animations/probe.animation.json"), Game.mc().m_91098_());
        assertEquals("1.12.0", geo.get("format_version").getAsString());
        assertEquals("1.8.0", animation.get("format_version").getAsString());
    }
}
