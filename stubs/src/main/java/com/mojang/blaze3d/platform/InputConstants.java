// Stand-in for Blaze3D's InputConstants: keys and the state of the window's keys.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public class InputConstants {
    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        /**
         * Makes a new Key on each call, unlike Blaze3D, which caches one Key per value.
         */
        public Key m_84895_(int value) { return new Key(this, value); }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        public Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        public Type m_84868_() { return type; }
        public int m_84873_() { return value; }
        @Override public boolean equals(Object o) { return o instanceof Key k && k.type == type && k.value == value; }
        @Override public int hashCode() { return type.hashCode() * 31 + value; }
    }

    public static boolean m_84830_(long window, int key) { return GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS; }
}
