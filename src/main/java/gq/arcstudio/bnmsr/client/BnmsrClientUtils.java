/*
 * Client-side helpers for the radial form menu and the senti skin. At the end of each client tick
 * it looks for a fresh press of the weapon-mode or transformation key, using flags kept from the
 * previous tick. The weapon key offers the forms of the first item table that lists the held item,
 * and the transformation key offers one choice per ProceedKind. Picking a slice sends the packet
 * that packetFor builds for its kind to the server.
 */
package gq.arcstudio.bnmsr.client;

import com.mojang.blaze3d.platform.InputConstants;

import gq.arcstudio.bnmsr.api.AmethystKind;
import gq.arcstudio.bnmsr.api.CarrotKind;
import gq.arcstudio.bnmsr.api.GoldKind;
import gq.arcstudio.bnmsr.api.ItemKind;
import gq.arcstudio.bnmsr.api.LimeKind;
import gq.arcstudio.bnmsr.api.ProceedKind;
import gq.arcstudio.bnmsr.api.RedKind;
import gq.arcstudio.bnmsr.api.vars.BnmsrVariableManager;
import gq.arcstudio.bnmsr.client.gui.screens.CircularOption;
import gq.arcstudio.bnmsr.client.gui.screens.CircularOptionsOverlay;
import gq.arcstudio.bnmsr.network.AltContainerModePacket;
import gq.arcstudio.bnmsr.network.BnmsrPacketHandler;
import gq.arcstudio.bnmsr.network.ContainerModePacket;
import gq.arcstudio.bnmsr.network.ItemActionPacket;
import gq.arcstudio.bnmsr.network.ItemConvertPacket;
import gq.arcstudio.bnmsr.network.ItemModePacket;
import gq.arcstudio.bnmsr.network.ModePacket;
import gq.arcstudio.bnmsr.network.StateChangePacket;
import gq.arcstudio.bnmsr.util.Flags;
import gq.arcstudio.curios.util.BnmsrItems;
import gq.arcstudio.curios.util.CuriosUtils;
import gq.arcstudio.curios.util.ItemLookup;
import gq.arcstudio.curios.util.ItemTable;
import gq.arcstudio.curios.util.ItemTiers;
import gq.arcstudio.curios.util.ItemVariants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModKeyMappings;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "bnmsr", value = Dist.CLIENT)
public class BnmsrClientUtils {
    /**
     * Set by SentiMirrorScreen when it closes, holding System.currentTimeMillis at that moment.
     */
    public static long lastInventoryCloseTime;
    /**
     * Key states from the previous tick, so a menu opens only on the tick a key goes from up to
     * down and not on every tick it is held.
     */
    private static boolean weaponKeyWasDown, transformKeyWasDown;
    /**
     * The keys a Miracle Box tag may carry to mark its table, in the order formsOf tries those
     * tables: ItemTable, ItemLookup, ItemVariants, Flags.
     */
    private static final List<String> BOX_KEYS = List.of("stored_fox_flute_variant", "stored_bee_tier", "stored_cat_skin", "stored_peacock_tier");

    /** The senti's skin, from the skin name it carries. */
    public static ResourceLocation getSentiplayerTexture(SentiplayerEntity senti) {
        // Reads the skin name from the senti's synced data; a skin named "red" gives
        // nastyas_miracle_stones_mod:textures/entities/red.png.
        return new ResourceLocation("nastyas_miracle_stones_mod", "textures/entities/" + senti.m_20088_().m_135370_(SentiplayerEntity.DATA_skin) + ".png");
    }

    /**
     * Opens the radial menu when the host's weapon-mode key goes down with weaponReticle on and an item of an item table
     * held (one option per form of its table), or its transformation key with transformReticle on and a camo worn.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // Acts once per tick, in the END phase, and only when a local player exists.
        if (event.phase != TickEvent.Phase.END || mc.f_91074_ == null) return;
        InputConstants.Key weaponKey = NastyasMiracleStonesModModKeyMappings.WEAPON_MODE.getKey();
        InputConstants.Key transformKey = NastyasMiracleStonesModModKeyMappings.TRANSFORMATION.getKey();
        boolean weaponDown = CircularOptionsOverlay.isKeyPressed(weaponKey), transformDown = CircularOptionsOverlay.isKeyPressed(transformKey);
        ItemStack held = mc.f_91074_.m_21205_();
        // No screen may already be open. The weapon branch is tried first, and the transformation
        // branch only runs when the weapon branch's whole condition fails. equalsIgnoreCase on the
        // literal treats a null variable as off.
        if (mc.f_91080_ == null && weaponDown && !weaponKeyWasDown
                && "true".equalsIgnoreCase(BnmsrVariableManager.get(mc.f_91074_, "weaponReticle", true)))
            open(formsOf(held), held, weaponKey);
        else if (mc.f_91080_ == null && transformDown && !transformKeyWasDown
                && "true".equalsIgnoreCase(BnmsrVariableManager.get(mc.f_91074_, "transformReticle", true))
                && CuriosUtils.hasAnyCamo(mc.f_91074_, "ladybug_miraculous", "cat_miraculous", "butterfly_miraculous_slot",
                "fox_miraculous_slot", "turtle_miraculous_slot", "bee_miraculous_slot", "wolf_miraculous_slot", "spirit_miraculous_slot",
                "toad_miraculous_slot", "peacock_miraculous_slot", "snake_miraculous_slot", "spider_miraculous_slot"))
            open(Arrays.stream(ProceedKind.values()).map(kind -> new CircularOption(kind, ItemStack.f_41583_)).toList(), ItemStack.f_41583_, transformKey);
        // Updated on every tick, whether or not a menu opened, so holding a key down never reopens
        // the menu.
        weaponKeyWasDown = weaponDown;
        transformKeyWasDown = transformDown;
    }

    private static void open(List<CircularOption> options, ItemStack item, InputConstants.Key key) {
        // An empty list opens nothing, for example when no table lists the held item. The opening
        // key is handed to the overlay.
        if (!options.isEmpty())
            Minecraft.m_91087_().m_91152_(new CircularOptionsOverlay(options, item, option -> BnmsrPacketHandler.INSTANCE.sendToServer(packetFor(option.kind())), key, 0));
    }

    /**
     * The forms of the first item table that lists the held item, with the stack each form would give; a Miracle Box
     * goes to the table whose stored key it carries (ladybug's otherwise).
     */
    private static List<CircularOption> formsOf(ItemStack held) {
        // Only the registry path is compared against the tables, so the item's namespace plays no
        // part in the match.
        String path = ForgeRegistries.ITEMS.getKey(held.m_41720_()).m_135815_();
        List<CircularOption> options = new ArrayList<>();
        // This table is passed null as its stored key, so it refuses a box that carries any of the
        // four stored keys.
        if (mayTake(held, null) && lists(BnmsrItems.variantTable.values(), path)) {
            BnmsrItems.TypeInfo info = BnmsrItems.classify(held);
            // One option per form, in enum order, each showing the stack that form would become
            // from the held item's classified label and tier; the branches below follow the same
            // pattern.
            for (CarrotKind kind : CarrotKind.values()) options.add(new CircularOption(kind, BnmsrItems.createStack(kind, info.label, info.tier)));
        } else if (mayTake(held, "stored_fox_flute_variant") && lists(ItemTable.VARIANT_ITEMS.values(), path)) {
            ItemTable.Variant info = ItemTable.classify(held);
            for (AmethystKind kind : AmethystKind.values()) options.add(new CircularOption(kind, ItemTable.createStack(kind, info.type, info.level)));
        } else if (mayTake(held, "stored_bee_tier") && lists(ItemLookup.table.values(), path)) {
            ItemLookup.Variant info = ItemLookup.classify(held);
            for (ItemKind kind : ItemKind.values()) options.add(new CircularOption(kind, ItemLookup.createStack(kind, info.kind, info.tier)));
        } else if (lists(Arrays.asList(ItemTiers.tierNames), path)) {
            // This branch checks no stored key, so it accepts a listed item whatever box key it
            // carries.
            for (GoldKind kind : GoldKind.values()) options.add(new CircularOption(kind, ItemTiers.createStack(kind, ItemTiers.tierOf(held))));
        } else if (mayTake(held, "stored_cat_skin") && lists(ItemVariants.variants.values(), path)) {
            ItemVariants.SkinInfo info = ItemVariants.getVariant(held);
            for (LimeKind kind : LimeKind.values()) options.add(new CircularOption(kind, ItemVariants.createStack(kind, info.name, info.index)));
        } else if (mayTake(held, "stored_peacock_tier") && lists(Flags.slotTable.values(), path)) {
            Flags.StackInfo info = Flags.classifyStack(held);
            for (RedKind kind : RedKind.values()) options.add(new CircularOption(kind, Flags.createStack(kind, info.label, info.level)));
        }
        return options;
    }

    /** Whether the table with that stored key may take the held item: a box carrying another table's key is not its own. */
    private static boolean mayTake(ItemStack held, String storedKey) {
        CompoundTag tag = held.m_41783_();
        // An untagged stack passes for every table. A stack tagged stored_bee_tier passes for
        // "stored_bee_tier", because its own key is skipped, but fails for
        // "stored_fox_flute_variant" and for null.
        return tag == null || BOX_KEYS.stream().noneMatch(key -> !key.equals(storedKey) && tag.m_128441_(key));
    }

    private static boolean lists(Collection<String[]> rows, String path) {
        // True when any row of the table contains the path as one of its entries.
        return rows.stream().anyMatch(row -> Arrays.asList(row).contains(path));
    }

    /**
     * Chooses the server packet by the enum's type. Any kind that no branch matches is cast to
     * ProceedKind, so a new kind enum needs its own branch here, or the cast throws
     * ClassCastException.
     */
    private static Object packetFor(Enum<?> kind) {
        if (kind instanceof CarrotKind carrot) return new AltContainerModePacket(carrot);
        if (kind instanceof AmethystKind amethyst) return new ContainerModePacket(amethyst);
        if (kind instanceof ItemKind item) return new ItemConvertPacket(item);
        if (kind instanceof GoldKind gold) return new ItemActionPacket(gold);
        if (kind instanceof LimeKind lime) return new ItemModePacket(lime);
        if (kind instanceof RedKind red) return new ModePacket(red);
        return new StateChangePacket((ProceedKind) kind);
    }
}
