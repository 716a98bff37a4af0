// Stand-in for Minecraft's player Inventory: 36 main slots (0-8 hotbar), 4 armour, 1 off hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int f_35977_;
    public Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    private NonNullList<ItemStack> list(int slot) { return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_; }
    private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    @Override public int m_6643_() { return 41; }
    /**
     * Out-of-range slots throw here; the game's getItem gives an empty stack.
     */
    @Override public ItemStack m_8020_(int slot) { return list(slot).get(index(slot)); }
    @Override public void m_6836_(int slot, ItemStack stack) { list(slot).set(index(slot), stack); }
    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }
}
