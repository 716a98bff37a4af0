// Stand-in for Minecraft's GuiGraphics: records the text and items a screen draws.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    public final List<String> drawn = new ArrayList<>();

    public PoseStack m_280168_() { return pose; }
    public void m_280653_(Font font, Component text, int x, int y, int color) { drawn.add(text.getString()); }
    public void m_280480_(ItemStack stack, int x, int y) { drawn.add(stack.toString()); }
    /**
     * Draws nothing here; Minecraft's GuiGraphics fills the rectangle with the color.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}
}
