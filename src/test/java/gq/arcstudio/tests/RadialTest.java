/*
 * Tests the radial overlay that opens while a mod key is held, and the curios lookups. pick()
 * holds a key, moves the mouse by an offset from the point the tests treat as the screen's middle,
 * then releases; options() reads the overlay's private option list. The weapon-mode test checks
 * the offered forms, choosing one by direction, releasing at the middle, the overlay closing, and
 * a short press with the reticle off. The transformation test picks a choice the same way, and the
 * curios test checks worn-item queries, including after "curios" is removed from the mod list.
 */
package gq.arcstudio.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gq.arcstudio.bnmsr.api.AmethystKind;
import gq.arcstudio.bnmsr.api.ProceedKind;
import gq.arcstudio.bnmsr.api.vars.BnmsrVariableManager;
import gq.arcstudio.bnmsr.client.gui.screens.CircularOption;
import gq.arcstudio.bnmsr.client.gui.screens.CircularOptionsOverlay;
import gq.arcstudio.curios.util.CuriosCheck;
import gq.arcstudio.curios.util.CuriosUtils;

import java.lang.reflect.Field;
import java.util.List;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModKeyMappings;
import net.mcreator.nastyasmiraclestonesmod.network.KeyActionMessage;
import net.mcreator.nastyasmiraclestonesmod.network.TransformationMessage;
import net.mcreator.nastyasmiraclestonesmod.network.WeaponModeMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.Test;

class RadialTest {
    /**
     * Raw key codes passed to Game.key. The tests press them as the weapon-mode and transformation
     * keys.
     */
    private static final int WEAPON_MODE = 82, TRANSFORMATION = 71;

    @SuppressWarnings("unchecked")
    private static List<CircularOption> options() throws ReflectiveOperationException {
        // The field is private, so it is read through reflection. assertInstanceOf also fails the
        // test when the current screen is not the overlay.
        Field options = CircularOptionsOverlay.class.getDeclaredField("options");
        options.setAccessible(true);
        return (List<CircularOption>) options.get(assertInstanceOf(CircularOptionsOverlay.class, Game.mc().f_91080_));
    }

    /** Holds the key for some ticks with the mouse at an offset from the middle, then lets go. */
    private static void pick(int key, int ticks, double dx, double dy) {
        Game.key(key, true);
        Game.tick();
        // 427, 240 serves as the middle, so dx and dy are offsets from it. The mouse only moves
        // after the first tick, once the overlay is open.
        Game.mc().f_91067_.m_91561_(1L, 427 + dx, 240 + dy);
        // With ticks = 1 the loop never runs and the key is released on the next tick, which
        // produces the short press used with the reticle off.
        for (int i = 1; i < ticks; i++) Game.tick();
        Game.key(key, false);
        Game.tick();
    }

    /** Holds the item as the host gives it. */
    private static void hold(ServerPlayer player, String path) {
        player.m_21008_(InteractionHand.MAIN_HAND, Game.stack(path));
        Game.tick();
    }

    @Test
    void theWeaponModeKeyOpensTheFormsOfTheHeldItem() throws Exception {
        ServerPlayer player = Game.player();
        Minecraft mc = Game.mc();
        hold(player, "fox_flute_golden");
        BnmsrVariableManager.setValue(null, "weaponReticle", "true", true);
        Game.key(WEAPON_MODE, true);
        Game.tick();
        assertEquals(List.of(AmethystKind.values()), options().stream().map(CircularOption::kind).toList());
        // Index 1 is the second AmethystKind, whose icon is the golden spear.
        assertEquals("fox_spear_golden", ModeTest.id(options().get(1).icon()));
        // 60 right and 60 down from the middle selects the spear.
        mc.f_91067_.m_91561_(1L, 487, 300);
        Game.key(WEAPON_MODE, false);
        Game.tick();
        assertNull(mc.f_91080_);
        assertEquals("fox_spear_golden", ModeTest.id(player.m_21205_()));
        assertTrue(player.m_21205_().m_41783_().m_128471_("bnmsr_fixed_anim"));
        Game.tick();
        // Right after a selection, pressing the key again must not register on the WEAPON_MODE
        // mapping.
        Game.key(WEAPON_MODE, true);
        assertFalse(NastyasMiracleStonesModModKeyMappings.WEAPON_MODE.m_90857_());
        Game.key(WEAPON_MODE, false);

        // 60 left and 60 up from the middle selects the box.
        pick(WEAPON_MODE, 6, -60, -60);
        assertEquals("miracle_box_stash", ModeTest.id(player.m_21205_()));
        Game.key(WEAPON_MODE, true);
        Game.tick();
        assertEquals(List.of(AmethystKind.values()), options().stream().map(CircularOption::kind).toList());
        // Releasing exactly at the middle turns the box back into the flute. The following pick at
        // the middle then leaves the flute as it is.
        mc.f_91067_.m_91561_(1L, 427, 240);
        Game.key(WEAPON_MODE, false);
        Game.tick();
        assertEquals("fox_flute_golden", ModeTest.id(player.m_21205_()));
        pick(WEAPON_MODE, 6, 0, 0);
        assertEquals("fox_flute_golden", ModeTest.id(player.m_21205_()));

        Game.tick();
        // weapon_mode is removed on both sides first, so a sum of 0 shows that this message alone
        // sets it on neither side.
        player.getPersistentData().m_128473_("weapon_mode");
        mc.f_91074_.getPersistentData().m_128473_("weapon_mode");
        KeyActionMessage.press(new WeaponModeMessage(1));
        assertEquals(0, player.getPersistentData().m_128459_("weapon_mode") + mc.f_91074_.getPersistentData().m_128459_("weapon_mode"));
        BnmsrVariableManager.setValue(null, "weaponReticle", "false", true);
        // With weaponReticle off, a one-tick press opens no overlay and switches the yoyo straight
        // to the shield, setting weapon_mode to 1 on both sides.
        hold(player, "ladybug_yoyo_lv2");
        pick(WEAPON_MODE, 1, 0, 0);
        assertNull(mc.f_91080_);
        assertEquals("ladybug_shield", ModeTest.id(player.m_21205_()));
        assertEquals(1, player.getPersistentData().m_128459_("weapon_mode"));
        assertEquals(1, mc.f_91074_.getPersistentData().m_128459_("weapon_mode"));
    }

    @Test
    void theTransformationKeyOffersTheTransformationChoices() throws Exception {
        ServerPlayer player = Game.player();
        BnmsrVariableManager.setValue(null, "transformReticle", "true", true);
        Game.wear(Game.mc().f_91074_, "ladybug_miraculous", Game.stack("red_earrings"));
        Game.key(TRANSFORMATION, true);
        Game.tick();
        assertEquals(List.of(ProceedKind.values()), options().stream().map(CircularOption::kind).toList());
        // 60 left and 35 up from the middle picks the power-up choice.
        Game.mc().f_91067_.m_91561_(1L, 367, 205);
        Game.key(TRANSFORMATION, false);
        Game.tick();
        assertEquals("power_up", Game.vars(player).transform_state);
        assertTrue(Game.vars(player).is_player_transformed);
        // A further TransformationMessage leaves the player transformed on both sides.
        KeyActionMessage.press(new TransformationMessage(0));
        assertTrue(Game.vars(player).is_player_transformed);
        assertTrue(Game.vars(Game.mc().f_91074_).is_player_transformed);
    }

    @Test
    void curiosChecksFindWhatIsWorn() throws Exception {
        ServerPlayer player = Game.player();
        assertFalse(CuriosCheck.isCurioEquipped(player, "nastyas_miracle_stones_mod:black_ring"));
        assertFalse(CuriosUtils.hasAnyCamo(player, "ladybug_miraculous", "cat_miraculous"));
        Game.wear(player, "cat_miraculous", Game.stack("black_ring"));
        assertTrue(CuriosCheck.isCurioEquipped(player, "nastyas_miracle_stones_mod:black_ring"));
        assertEquals("black_ring", ModeTest.id(CuriosUtils.findCurio(player, "cat_miraculous").orElseThrow()));
        assertTrue(CuriosUtils.hasAnyCamo(player, "ladybug_miraculous", "cat_miraculous"));
        // With "curios" removed from the mod list, isCurioEquipped reports false even though the
        // ring is worn. The id is added back so that later checks see curios again.
        ModList.get().ids().remove("curios");
        assertFalse(CuriosCheck.isCurioEquipped(player, "nastyas_miracle_stones_mod:black_ring"));
        ModList.get().ids().add("curios");
        // A mask in the cat slot is not returned by findCurio.
        Game.wear(player, "cat_miraculous", Game.stack("sentiplayer_mask"));
        assertTrue(CuriosUtils.findCurio(player, "cat_miraculous").isEmpty());
    }
}
