// Stand-in for Blaze3D's Window (gui scale 1).
package com.mojang.blaze3d.platform;

/**
 * Fixed values, unlike Minecraft, where they follow the live window.
 */
public class Window {
    public long m_85439_() { return 1L; }
    public int m_85445_() { return 854; }
    public int m_85446_() { return 480; }
}
