// Stand-in for the host mod's Miracle Box item: a stack of it holds 16 slots of items.
package net.mcreator.nastyasmiraclestonesmod.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.items.ItemStackHandler;

public class MiracleBoxStashItem extends Item {
    public MiracleBoxStashItem() { super(new Item.Properties()); }

    @Override public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) { return new ItemStackHandler(16); }
}
