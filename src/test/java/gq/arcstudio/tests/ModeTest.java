/*
 * Tests the packets that turn a held mod item into another form, and the item tables behind them.
 * send() puts a stack in the main hand, sends a packet through BnmsrPacketHandler and reads the
 * hand straight back, so the assertions depend on the packet having been handled by the time
 * sendToServer returns. The checks cover the new item id, unrelated tag keys surviving, the tier
 * or variant key carried across, the owner tag on box forms, and the sixteen box slots that are
 * saved to player variables and restored. Other tests cover the skip flags, empty or unknown
 * items, state changes, and each table's classify, getItem and createStack.
 */
package gq.arcstudio.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gq.arcstudio.bnmsr.api.AmethystKind;
import gq.arcstudio.bnmsr.api.CarrotKind;
import gq.arcstudio.bnmsr.api.GoldKind;
import gq.arcstudio.bnmsr.api.ItemKind;
import gq.arcstudio.bnmsr.api.LimeKind;
import gq.arcstudio.bnmsr.api.ProceedKind;
import gq.arcstudio.bnmsr.api.RedKind;
import gq.arcstudio.bnmsr.api.vars.BnmsrVariableManager;
import gq.arcstudio.bnmsr.network.AltContainerModePacket;
import gq.arcstudio.bnmsr.network.BnmsrPacketHandler;
import gq.arcstudio.bnmsr.network.ContainerModePacket;
import gq.arcstudio.bnmsr.network.ItemActionPacket;
import gq.arcstudio.bnmsr.network.ItemConvertPacket;
import gq.arcstudio.bnmsr.network.ItemModePacket;
import gq.arcstudio.bnmsr.network.ItemStoragePacket;
import gq.arcstudio.bnmsr.network.ModePacket;
import gq.arcstudio.bnmsr.network.ServerboundSentiItemPacket;
import gq.arcstudio.bnmsr.network.StateChangePacket;
import gq.arcstudio.bnmsr.util.Flags;
import gq.arcstudio.curios.util.BnmsrItems;
import gq.arcstudio.curios.util.ItemLookup;
import gq.arcstudio.curios.util.ItemTable;
import gq.arcstudio.curios.util.ItemTiers;
import gq.arcstudio.curios.util.ItemVariants;

import net.mcreator.nastyasmiraclestonesmod.procedures.TransformationPriNazhatiiKlavishiProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
class ModeTest {
    /**
     * Gives the registry path of the stack's item, or "empty" for an empty stack, so assertions
     * can name that case without a registry lookup.
     */
    static String id(ItemStack stack) { return stack.m_41619_() ? "empty" : ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_(); }
    /**
     * A null item gives null instead of throwing, which lets assertNull check a table miss such as
     * the unknown flute variant.
     */
    static String id(Item item) { return item == null ? null : ForgeRegistries.ITEMS.getKey(item).m_135815_(); }

    /**
     * Builds a mod item carrying one int tag, creating the tag if needed. Tests use it to give a
     * form a stored tier or variant before converting or classifying it.
     */
    static ItemStack stack(String path, String key, int value) {
        ItemStack stack = Game.stack(path);
        stack.m_41784_().m_128405_(key, value);
        return stack;
    }

    /**
     * Casts the item-handler capability to a modifiable handler. A stack without the capability
     * throws IllegalStateException instead of returning null.
     */
    private static IItemHandlerModifiable slots(ItemStack stack) {
        return (IItemHandlerModifiable) stack.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElseThrow(IllegalStateException::new);
    }

    /**
     * Returns the main-hand stack after the packet, whether the packet swapped it or left it
     * alone. The swapped stack is new, while an untouched one is the same instance that was passed
     * in.
     */
    private static ItemStack send(ServerPlayer player, ItemStack held, Object packet) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        BnmsrPacketHandler.INSTANCE.sendToServer(packet);
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    @Test
    void everyModePacketSwapsTheHeldItemForTheAskedForm() throws Exception {
        ServerPlayer player = Game.player();
        // Each row holds the packet, the starting item, the expected item, the tier key on the
        // result and its expected value. For example, ContainerModePacket(BOX) on the golden flute
        // must give miracle_box_stash with stored_fox_flute_variant 2.
        Object[][] cases = {
                {new ItemConvertPacket(ItemKind.SWARM_ORB), "bee_top_royal", "bee_swarm_orb", "swarm_orb_tier", 3},
                {new ContainerModePacket(AmethystKind.BOX), "fox_flute_golden", "miracle_box_stash", "stored_fox_flute_variant", 2},
                {new AltContainerModePacket(CarrotKind.SHIELD), "ladybug_yoyo_lv4", "ladybug_shield", "ladybug_shield_tier", 4},
                {new ServerboundSentiItemPacket(GoldKind.DOME), "turtle_bangle_t3", "turtle_dome", "turtle_dome_strength", 3},
                {new ItemActionPacket(GoldKind.BOX), "turtle_shield_t2", "guardian_turtle_miracle_box", "stored_turtle_tier", 2},
                {new ModePacket(RedKind.FEATHER), "peacock_glider_jade", "peacock_feather", "peacock_feather_tier", 3},
                {new ItemModePacket(LimeKind.BOX), "cat_baton_claws", "miracle_box_stash", "stored_cat_skin", 3}};
        for (Object[] c : cases) {
            // custom = 7 is an unrelated key that must survive every swap.
            ItemStack now = send(player, stack((String) c[1], "custom", 7), c[0]);
            String what = c[0].getClass().getSimpleName();
            assertEquals(c[2], id(now), what);
            assertEquals(7, now.m_41783_().m_128451_("custom"), what);
            assertEquals(c[4], now.m_41783_().m_128451_((String) c[3]), what);
            assertTrue(now.m_41783_().m_128471_("bnmsr_fixed_anim"), what);
            // Only the rows whose result id contains "box" must carry owner "Dev": the two
            // miracle_box_stash rows and guardian_turtle_miracle_box. For every other row the
            // owner must read back as an empty string.
            assertEquals(c[2].toString().contains("box") ? "Dev" : "", now.m_41783_().m_128461_("owner"), what);
        }
        // The pole form is requested from an untagged baton, and the result must still bring its
        // own geckoAnim and staff values.
        ItemStack pole = send(player, Game.stack("cat_baton_claws"), new ItemModePacket(LimeKind.POLE));
        assertEquals("cat_staff_claws", id(pole));
        assertEquals("pole", pole.m_41783_().m_128461_("geckoAnim"));
        assertEquals("pole_staff", pole.m_41783_().m_128461_("staff"));
    }

    @Test
    void leavingTheBoxKeepsItsSlotsAndTheBoxFormGetsThemBack() throws Exception {
        ServerPlayer player = Game.player();
        ItemStack box = stack("miracle_box_stash", "stored_fox_flute_variant", 2);
        // Slot i gets i + 1 rings, so each count identifies its slot: slot 0 holds 1 and slot 15
        // holds 16.
        for (int i = 0; i < 16; i++) slots(box).setStackInSlot(i, new ItemStack(Game.stack("red_ring").m_41720_(), i + 1));
        assertEquals("fox_flute_golden", id(send(player, box, new ContainerModePacket(AmethystKind.FLUTE))));
        // Leaving the box form stores its slots in player variables. Slot 15 shows up as count 16
        // on the server copy, and its item also reaches the local player's copy.
        assertEquals(16, Game.vars(player).yoyo_slot_number15);
        assertEquals("red_ring", id(Game.vars(Game.mc().f_91074_).yoyo_slot_item15));
        // Turning back into the box must restore all sixteen counts from those variables.
        ItemStack back = send(player, player.m_21205_(), new ContainerModePacket(AmethystKind.BOX));
        for (int i = 0; i < 16; i++) assertEquals(i + 1, slots(back).getStackInSlot(i).m_41613_());
        slots(back).setStackInSlot(0, ItemStack.f_41583_);
        // Slot 0 is emptied just before this packet, so yoyo_slot_item0 ending up empty shows that
        // ItemStoragePacket(true) copies the box's slots into the variables.
        BnmsrPacketHandler.INSTANCE.sendToServer(new ItemStoragePacket(true));
        assertTrue(Game.vars(player).yoyo_slot_item0.m_41619_());
        slots(back).setStackInSlot(3, ItemStack.f_41583_);
        // Slot 3 still held 4 rings when the slots were saved, so getting 4 back after emptying it
        // shows that ItemStoragePacket(false) copies the variables into the box.
        BnmsrPacketHandler.INSTANCE.sendToServer(new ItemStoragePacket(false));
        assertEquals(4, slots(back).getStackInSlot(3).m_41613_());
    }

    @Test
    void withTheSkipSwitchesOnTheFormsKeepTheirTierAndTheBoxItsSlots() throws Exception {
        ServerPlayer player = Game.player();
        // Both flags are static and shared by every test in the JVM, so the finally block clears
        // them even when an assertion fails.
        Flags.skipChecks = true;
        Flags.bypassChecksFlag = true;
        try {
            // With the flags on, the jade glider's box form keeps tier 3 under
            // stored_peacock_tier.
            ItemStack box = send(player, Game.stack("peacock_glider_jade"), new ModePacket(RedKind.BOX));
            assertEquals(3, box.m_41783_().m_128451_("stored_peacock_tier"));
            slots(box).setStackInSlot(0, new ItemStack(Game.stack("red_ring").m_41720_(), 5));
            // Five rings in slot 0 move to yoyo_slot_number0 when the box becomes the fan, and
            // come back into slot 0 when it becomes the box again.
            assertEquals("peacock_fan_jade", id(send(player, box, new ModePacket(RedKind.FAN))));
            assertEquals(5, Game.vars(player).yoyo_slot_number0);
            assertEquals(5, slots(send(player, player.m_21205_(), new ModePacket(RedKind.BOX))).getStackInSlot(0).m_41613_());
            // While the flags are on, an unknown variant still resolves to the box. For the yoyo
            // it resolves to the lv1 item.
            assertEquals("miracle_box_stash", id(Flags.findItem(RedKind.BOX, "unknown")));
            assertEquals(4, send(player, Game.stack("ladybug_yoyo_lv4"), new AltContainerModePacket(CarrotKind.SHIELD)).m_41783_().m_128451_("ladybug_shield_tier"));
            assertEquals("ladybug_yoyo_lv1", id(BnmsrItems.getItem(CarrotKind.YOYO, "unknown")));
            assertEquals(3, BnmsrItems.createStack(CarrotKind.SHIELD, "tier3", 3).m_41783_().m_128451_("ladybug_shield_tier"));
        } finally {
            Flags.skipChecks = false;
            Flags.bypassChecksFlag = false;
        }
    }

    @Test
    void anEmptyHandOrAnItemOfNoTableStaysAsItWas() throws Exception {
        ServerPlayer player = Game.player();
        // An empty hand stays empty.
        assertTrue(send(player, ItemStack.f_41583_, new AltContainerModePacket(CarrotKind.BOX)).m_41619_());
        for (Object packet : new Object[]{new ContainerModePacket(AmethystKind.FLUTE), new ItemConvertPacket(ItemKind.TOP), new ModePacket(RedKind.FAN)}) {
            ItemStack ring = Game.stack("red_ring");
            // The ring is in none of the tables, so the very same instance must stay in hand,
            // unchanged and still without a tag.
            assertSame(ring, send(player, ring, packet), packet.getClass().getSimpleName());
            assertFalse(ring.m_41782_());
        }
    }

    @Test
    void stateChangeSetsTheStateAndRunsTheTransformation() throws Exception {
        ServerPlayer player = Game.player();
        // POWER_UP sets transform_state to "power_up" and transforms the player, on the server
        // copy and on the local player's copy.
        BnmsrPacketHandler.INSTANCE.sendToServer(new StateChangePacket(ProceedKind.POWER_UP));
        assertEquals("power_up", Game.vars(player).transform_state);
        assertTrue(Game.vars(player).is_player_transformed);
        assertEquals("power_up", Game.vars(Game.mc().f_91074_).transform_state);
        // PROCEED leaves transform_state as "power_up" and ends the transformation.
        BnmsrPacketHandler.INSTANCE.sendToServer(new StateChangePacket(ProceedKind.PROCEED));
        assertEquals("power_up", Game.vars(player).transform_state);
        assertFalse(Game.vars(player).is_player_transformed);

        var local = Game.mc().f_91074_;
        // With transformReticle on and a black ring in the cat slot, the key procedure leaves the
        // local player untransformed. The same call transforms the player once that slot is empty.
        BnmsrVariableManager.setValue(null, "transformReticle", "true", true);
        Game.wear(local, "cat_miraculous", Game.stack("black_ring"));
        TransformationPriNazhatiiKlavishiProcedure.execute(local.m_9236_(), 0, 0, 0, local);
        assertFalse(Game.vars(local).is_player_transformed);
        Game.wear(local, "cat_miraculous", ItemStack.f_41583_);
        TransformationPriNazhatiiKlavishiProcedure.execute(local.m_9236_(), 0, 0, 0, local);
        assertTrue(Game.vars(local).is_player_transformed);
    }

    @Test
    void theTablesFindItemsByPathAndByStoredTier() {
        // A swarm orb with stored_bee_tier 4 classifies as kind "titan". That kind then selects
        // the titan dart, and createStack writes tier 4 back as stored_bee_tier.
        ItemLookup.Variant bee = ItemLookup.classify(stack("bee_swarm_orb", "stored_bee_tier", 4));
        assertEquals("titan", bee.kind);
        assertEquals(2, ItemLookup.classify(Game.stack("bee_top_honey")).tier);
        assertEquals("bee_dart_titan", id(ItemLookup.getItem(ItemKind.DART, bee.kind)));
        assertEquals(4, ItemLookup.createStack(ItemKind.BOX, "titan", 4).m_41783_().m_128451_("stored_bee_tier"));

        // A turtle tier comes from the item path (t5 gives 5) or from turtle_dome_strength. Asking
        // for a shield at tier 9 gives the t5 shield.
        assertEquals(5, ItemTiers.tierOf(Game.stack("turtle_bangle_t5")));
        assertEquals(3, ItemTiers.tierOf(stack("turtle_dome", "turtle_dome_strength", 3)));
        assertEquals("turtle_shield_t5", id(ItemTiers.findItem(GoldKind.SHIELD, 9)));
        assertEquals(2, ItemTiers.createStack(GoldKind.DOME, 2).m_41783_().m_128451_("turtle_dome_strength"));

        // Fox variant 3 classifies as type "crystal", and that type with its level builds a mirage
        // holding stored_mirage_level 3.
        ItemTable.Variant fox = ItemTable.classify(stack("miracle_box_stash", "stored_fox_flute_variant", 3));
        assertEquals("crystal", fox.type);
        assertEquals("fox_spear_golden", id(ItemTable.getItem(AmethystKind.SPEAR, "golden")));
        assertEquals(3, ItemTable.createStack(AmethystKind.MIRAGE, fox.type, fox.level).m_41783_().m_128451_("stored_mirage_level"));
        // An unknown flute variant yields no item here, and id(Item) passes that null through.
        assertNull(ItemTable.getItem(AmethystKind.FLUTE, "unknown"));

        // Ladybug labels take the form "tierN": a shield at tier 5 reads "tier5", and classifying
        // the lv3 yoyo and looking up its label gives the same yoyo back.
        BnmsrItems.TypeInfo yoyo = BnmsrItems.classify(stack("ladybug_shield", "ladybug_shield_tier", 5));
        assertEquals("tier5", yoyo.label);
        assertEquals("ladybug_yoyo_lv3", id(BnmsrItems.getItem(CarrotKind.YOYO, BnmsrItems.classify(Game.stack("ladybug_yoyo_lv3")).label)));
        assertEquals(4, BnmsrItems.createStack(CarrotKind.BOX, "tier4", 4).m_41783_().m_128451_("stored_ladybug_tier"));

        // Cat skins carry a name and an index: spyglass_skin 2 reads as "blanc", the felix phone
        // as index 3, and a new spyglass also gets gecko_anim "idle".
        ItemVariants.SkinInfo skin = ItemVariants.getVariant(stack("cat_spyglass", "spyglass_skin", 2));
        assertEquals("blanc", skin.name);
        assertEquals(3, ItemVariants.getVariant(Game.stack("cat_phone_felix")).index);
        assertEquals("cat_umbrella_claws", id(ItemVariants.getItem(LimeKind.UMBRELLA, "claws")));
        CompoundTag spyglass = ItemVariants.createStack(LimeKind.SPYGLASS, skin.name, skin.index).m_41783_();
        assertEquals(2, spyglass.m_128451_("spyglass_skin"));
        assertEquals("idle", spyglass.m_128461_("gecko_anim"));

        // Peacock feather tier 1 reads as "blue", and the onyx fan as level 5.
        Flags.StackInfo peacock = Flags.classifyStack(stack("peacock_feather", "peacock_feather_tier", 1));
        assertEquals("blue", peacock.label);
        assertEquals(5, Flags.classifyStack(Game.stack("peacock_fan_onyx")).level);
        assertEquals("peacock_glider_teal", id(Flags.findItem(RedKind.GLIDER, "teal")));
        assertEquals(4, Flags.createStack(RedKind.AMOK, "ruby", 4).m_41783_().m_128451_("peacock_amok_tier"));
    }
}
