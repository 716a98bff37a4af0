// Stand-in for Minecraft's MouseHandler: the cursor in gui coordinates (gui scale 1) and the buttons.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class MouseHandler {
    private final Minecraft minecraft;
    private double x, y;

    public MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public void m_91561_(long window, double x, double y) {
        this.x = x;
        this.y = y;
        if (minecraft.f_91080_ != null) minecraft.f_91080_.m_94757_(x, y);
    }

    public void m_91530_(long window, int button, int action, int modifiers) { GLFW.set(true, button, action != GLFW.GLFW_RELEASE); }
    public double m_91589_() { return x; }
    public double m_91594_() { return y; }

    /** Frees the cursor in the middle of the window, as opening a screen does. */
    public void m_91602_() { m_91561_(1L, minecraft.m_91268_().m_85445_() / 2.0, minecraft.m_91268_().m_85446_() / 2.0); }
}
