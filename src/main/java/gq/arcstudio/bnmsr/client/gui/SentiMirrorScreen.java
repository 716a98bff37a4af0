/*
 * Container screen for SentiMirrorMenu that draws a flat grey panel behind the slots and records
 * the time it closes.
 */
package gq.arcstudio.bnmsr.client.gui;

import gq.arcstudio.bnmsr.client.BnmsrClientUtils;
import gq.arcstudio.bnmsr.world.inventory.SentiMirrorMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Shows the senti's mirrored inventory on a plain placeholder background.
 */
public class SentiMirrorScreen extends AbstractContainerScreen<SentiMirrorMenu> {
    public SentiMirrorScreen(SentiMirrorMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Height 184 makes room for the menu's hotbar row, which sits at y 160.
        f_97727_ = 184;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xFFC6C6C6);
    }

    @Override
    public void m_7861_() {
        // Stamps the close time before the normal close runs.
        BnmsrClientUtils.lastInventoryCloseTime = System.currentTimeMillis();
        super.m_7861_();
    }
}
