// Stand-in for Forge's SlotItemHandler: a menu slot over one slot of an item handler.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandlerModifiable handler;
    private final int index;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
        // Forge passes an empty container here, not null.
        super(null, index, x, y);
        this.handler = (IItemHandlerModifiable) handler;
        this.index = index;
    }

    @Override public ItemStack m_7993_() { return handler.getStackInSlot(index); }
    @Override public void m_5852_(ItemStack stack) { handler.setStackInSlot(index, stack); }
}
