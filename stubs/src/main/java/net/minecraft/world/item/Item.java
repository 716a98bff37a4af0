// Stand-in for Minecraft's Item (with Forge's initCapabilities hook).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static class Properties {}

    public Item(Properties properties) {}

    /** Forge: the capabilities a new stack of this item carries, or null. */
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) { return null; }

    @Override public Item m_5456_() { return this; }
    /**
     * Gives the full id; Minecraft gives only the path.
     */
    @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }
}
