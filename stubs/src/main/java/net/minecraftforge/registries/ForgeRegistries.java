// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>("items");
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>("blocks");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new IForgeRegistry<>("mob_effects");
    public static final IForgeRegistry<Attribute> ATTRIBUTES = new IForgeRegistry<>("attributes");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>("entity_types");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new IForgeRegistry<>("menu_types");
    public static final IForgeRegistry<?>[] ALL = {BLOCKS, ITEMS, MOB_EFFECTS, ATTRIBUTES, ENTITY_TYPES, MENU_TYPES};

    static {
        // Forge's registries hold every vanilla entry; these start empty except for this one item
        // under "air".
        ITEMS.register(new ResourceLocation("air"), Items.f_41852_);
    }
}
