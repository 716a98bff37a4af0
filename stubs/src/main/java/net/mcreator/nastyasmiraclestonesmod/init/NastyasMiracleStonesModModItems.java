// Stand-in for the host mod's item registry: the items BNMSR names in its code and in its item tables (the tables'
// fallback rows for items of no table name no item), and a snake mask for the stand-in's snake_masks tag.
package net.mcreator.nastyasmiraclestonesmod.init;

import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.mcreator.nastyasmiraclestonesmod.item.MiracleBoxStashItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NastyasMiracleStonesModModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, NastyasMiracleStonesModMod.MODID);
    public static final RegistryObject<Item> BLACKEARRINGS = item("blackearrings"), WHITE_EARRINGS = item("white_earrings"),
            ORANGE_EARINGS = item("orange_earings"), RED_EARRINGS = item("red_earrings"), YELLOW_ERRINGS = item("yellow_errings"),
            GREEN_EARRINGS = item("green_earrings"), CYAN_EARRINGS = item("cyan_earrings"), BLUE_EARRINGS = item("blue_earrings"),
            PURPLE_EARRINGS = item("purple_earrings"), CAT_MIRACULOUS_ACTIVE = item("cat_miraculous_active"), BLACK_RING = item("black_ring"),
            SILVER_RING = item("silver_ring"), RED_RING = item("red_ring"), ORANGE_RING = item("orange_ring"), YELLOW_RING = item("yellow_ring"),
            GREEN_RING = item("green_ring"), BALANCE_RING = item("balance_ring"), BLUE_RING = item("blue_ring"), PURPLE_RING = item("purple_ring"),
            PEACOCKBROOCH = item("peacockbrooch"), PEACOCK_FAN_1_CLOSED = item("peacock_fan_1_closed"), OMEGA_HELMET = item("omega_helmet"),
            MIME_HELMET = item("mime_helmet"), CELESTICAT_HELMET = item("celesticat_helmet"), QILIN_HELMET = item("qilin_helmet"),
            MONSIEUR_GLAMOR_HELMET = item("monsieur_glamor_helmet"), REFLEKTA_HELMET = item("reflekta_helmet"), MORIX_HELMET = item("morix_helmet"),
            CHRYSALIS_6S_HELMET = item("chrysalis_6s_helmet"), CARAPACE_HELMET = item("carapace_helmet"), CARAPASE_6_S_HELMET = item("carapase_6_s_helmet"),
            JADE_TURTLE_CHESTPLATE = item("jade_turtle_chestplate"), WHITE_LEGS_EXOSKELETON_LEGGINGS = item("white_legs_exoskeleton_leggings"),
            BLACK_LEGS_EXOSKELETON_LEGGINGS = item("black_legs_exoskeleton_leggings"), GABRIEL_6_S_CLOTHES_HELMET = item("gabriel_6_s_clothes_helmet"),
            NATHALIE_CLOTHES_HELMET = item("nathalie_clothes_helmet"), ILLUSORYCLOAK_CHESTPLATE = item("illusorycloak_chestplate"),
            BRAVE_BEE_HELMET = item("brave_bee_helmet"), UBIYQUITI_ALYA_HELMET = item("ubiyquiti_alya_helmet"),
            UBYGUITI_MARINETTE_HELMET = item("ubyguiti_marinette_helmet"), OBLIVIO_HELMET = item("oblivio_helmet"), MAYURA_HELMET = item("mayura_helmet"),
            SHADOW_PAON_HELMET = item("shadow_paon_helmet"), ANDREAL_HELMET = item("andreal_helmet"), AURELION_HELMET = item("aurelion_helmet"),
            SENTIPLAYER_MASK = item("sentiplayer_mask"), SENTIPLAYER_MIRACULOUS = item("sentiplayer_miraculous"),
            LADYBUG_YOYO_LV1 = item("ladybug_yoyo_lv1"), LADYBUG_SHIELD = item("ladybug_shield"),
            MIRACLE_BOX_STASH = REGISTRY.register("miracle_box_stash", MiracleBoxStashItem::new);

    static {
        for (String family : new String[]{"ladybug_yoyo_lv%s:2,3,4,5", "fox_%s:flute_classic,spear_classic,flute_golden,spear_golden,"
                + "flute_crystal,spear_crystal,flute_shadow,spear_shadow,mirage", "bee_%s:top_amber,dart_amber,top_honey,dart_honey,"
                + "top_royal,dart_royal,top_titan,dart_titan,swarm_orb", "turtle_%s:shield_t1,shield_t2,shield_t3,shield_t4,shield_t5,bangle_t1,"
                + "bangle_t2,bangle_t3,bangle_t4,bangle_t5,dome", "guardian_turtle_miracle_box%s:", "viperion_helmet%s:", "cat_%s:baton,phone,staff,umbrella,baton_blanc,"
                + "phone_blanc,staff_blanc,umbrella_blanc,baton_claws,phone_claws,staff_claws,umbrella_claws,baton_felix,phone_felix,staff_felix,"
                + "umbrella_felix,spyglass", "peacock_%s:fan_blue,blade_blue,glider_blue,fan_teal,blade_teal,glider_teal,fan_jade,"
                + "blade_jade,glider_jade,fan_ruby,blade_ruby,glider_ruby,fan_onyx,blade_onyx,glider_onyx,feather,amok"}) {
            String[] parts = family.split(":", -1);
            for (String name : parts[1].split(",")) item(parts[0].formatted(name));
        }
    }

    private static RegistryObject<Item> item(String name) { return REGISTRY.register(name, () -> new Item(new Item.Properties())); }
}
