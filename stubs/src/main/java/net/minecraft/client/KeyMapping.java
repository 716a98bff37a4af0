// Stand-in for Minecraft's KeyMapping: a named binding, whether it is down and how many clicks wait to be consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final InputConstants.Key f_90816_;
    private boolean f_90817_;
    private int f_90818_;

    /**
     * The category argument is dropped here; Minecraft's KeyMapping keeps it.
     */
    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.f_90816_ = InputConstants.Type.KEYSYM.m_84895_(keyCode);
        ALL.add(this);
    }

    public static void m_90835_(InputConstants.Key key) {
        for (KeyMapping mapping : ALL) if (mapping.f_90816_.equals(key)) ++mapping.f_90818_;
    }

    public static void m_90837_(InputConstants.Key key, boolean down) {
        for (KeyMapping mapping : ALL) if (mapping.f_90816_.equals(key)) mapping.m_7249_(down);
    }

    public boolean m_90857_() { return f_90817_; }
    public void m_7249_(boolean down) { f_90817_ = down; }
    public String m_90860_() { return name; }
    public InputConstants.Key getKey() { return f_90816_; }

    public boolean m_90859_() {
        if (f_90818_ == 0) return false;
        --f_90818_;
        return true;
    }
}
