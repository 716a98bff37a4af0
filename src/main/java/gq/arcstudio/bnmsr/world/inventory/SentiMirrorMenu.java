/*
 * Menu that pairs the senti's item-handler slots with the player's 36 inventory slots, with
 * shift-click moving stacks between the two groups. Indices below sentiSlots belong to the senti
 * and the rest to the player, and the shift-click ranges depend on this order.
 */
package gq.arcstudio.bnmsr.world.inventory;

import gq.arcstudio.bnmsr.init.BnmsrMenus;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The senti's item slots followed by the player's inventory; valid while the senti lives.
 */
public class SentiMirrorMenu extends AbstractContainerMenu {
    private final SentiplayerEntity senti;
    private final int sentiSlots;

    public SentiMirrorMenu(int id, Inventory inv, SentiplayerEntity senti, BlockPos pos) {
        super(BnmsrMenus.SENTI_MIRROR_MENU.get(), id);
        this.senti = senti;
        // A senti without the item capability gets a zero-slot handler, so only player slots
        // appear.
        IItemHandler handler = senti.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(new ItemStackHandler(0));
        sentiSlots = handler.getSlots();
        for (int i = 0; i < sentiSlots; i++)
            m_38897_(new SlotItemHandler(handler, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        for (int i = 0; i < 36; i++)
            m_38897_(new Slot(inv, i, 8 + i % 9 * 18, 102 + (i < 9 ? 58 : i / 9 * 18 - 18)));
    }

    @Override
    public boolean m_6875_(Player player) {
        return senti.m_6084_();
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        ItemStack stack = slot.m_7993_();
        if (stack.m_41619_()) return ItemStack.f_41583_;
        ItemStack moved = stack.m_41777_();
        boolean fromSenti = index < sentiSlots;
        // Senti stacks go to the player range, filled from the end, and player stacks go to the
        // senti range. When nothing moves, the empty result ends the shift-click loop.
        if (!m_38903_(stack, fromSenti ? sentiSlots : 0, fromSenti ? f_38839_.size() : sentiSlots, fromSenti)) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        // Returns the copy taken before the move, as the caller expects.
        return moved;
    }
}
