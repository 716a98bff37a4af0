// Stand-in for Minecraft's MouseHandler: cursor moves, in gui coordinates (gui scale 1), go to the open screen.
package net.minecraft.client;

public class MouseHandler {
    private final Minecraft minecraft;

    public MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public void m_91561_(long window, double x, double y) {
        if (minecraft.f_91080_ != null) minecraft.f_91080_.m_94757_(x, y);
    }


    /** Frees the cursor in the middle of the window, as opening a screen does. */
    public void m_91602_() { m_91561_(1L, minecraft.m_91268_().m_85445_() / 2.0, minecraft.m_91268_().m_85446_() / 2.0); }
}
