// Stand-in for LWJGL's GLFW: the key and mouse button states of the game's (virtual) window.
package org.lwjgl.glfw;

import java.util.HashSet;
import java.util.Set;

public class GLFW {
    public static final int GLFW_RELEASE = 0, GLFW_PRESS = 1;
    private static final Set<Integer> KEYS = new HashSet<>(), BUTTONS = new HashSet<>();

    /**
     * Ignores the window; key states are global.
     */
    public static int glfwGetKey(long window, int key) { return KEYS.contains(key) ? GLFW_PRESS : GLFW_RELEASE; }
    public static int glfwGetMouseButton(long window, int button) { return BUTTONS.contains(button) ? GLFW_PRESS : GLFW_RELEASE; }

    /** Records a key (or, when {@code mouse}, a mouse button) going down or up. */
    public static void set(boolean mouse, int code, boolean down) {
        Set<Integer> set = mouse ? BUTTONS : KEYS;
        if (down) set.add(code);
        else set.remove(code);
    }
}
