// Stand-in for the host mod's Sentiplayer inventory menu: the bound senti's 32 slots, then the player's 36.
package net.mcreator.nastyasmiraclestonesmod.world.inventory;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SentiplayerInventoryMenu extends AbstractContainerMenu {
    private Entity boundEntity = null;

    public SentiplayerInventoryMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        super(NastyasMiracleStonesModModMenus.SENTIPLAYER_INVENTORY.get(), id);
        if (extraData != null) boundEntity = inv.f_35978_.m_9236_().m_6815_(extraData.m_130242_());
        IItemHandler handler = boundEntity == null ? new ItemStackHandler(32)
                : boundEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(new ItemStackHandler(32));
        for (int i = 0; i < 32; i++) m_38897_(new SlotItemHandler(handler, i, 8 + i % 8 * 18, 18 + i / 8 * 18));
        for (int i = 0; i < 36; i++) m_38897_(new Slot(inv, i, 8 + i % 9 * 18, 102 + i / 9 * 18));
    }

    @Override
    public boolean m_6875_(Player player) {
        return boundEntity == null || boundEntity.m_6084_() && player.m_20270_(boundEntity) < 8;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        ItemStack stack = slot.m_7993_();
        if (stack.m_41619_() || !m_38903_(stack, index < 32 ? 32 : 0, index < 32 ? 68 : 32, false)) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        return stack;
    }
}
