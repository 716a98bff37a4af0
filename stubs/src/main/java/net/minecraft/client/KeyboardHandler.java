// Stand-in for Minecraft's KeyboardHandler: a key event goes to the open screen, or else to the key bindings.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import org.lwjgl.glfw.GLFW;

public class KeyboardHandler {
    private final Minecraft minecraft;

    public KeyboardHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public void m_90893_(long window, int key, int scancode, int action, int modifiers) {
        boolean down = action != GLFW.GLFW_RELEASE;
        GLFW.set(false, key, down);
        InputConstants.Key input = InputConstants.Type.KEYSYM.m_84895_(key);
        if (minecraft.f_91080_ != null) {
            KeyMapping.m_90837_(input, false);
            // Releases never reach the screen here, unlike the game.
            if (down) minecraft.f_91080_.m_7933_(key, scancode, modifiers);
            return;
        }
        KeyMapping.m_90837_(input, down);
        if (down) KeyMapping.m_90835_(input);
    }
}
