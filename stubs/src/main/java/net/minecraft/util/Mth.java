// Stand-in for Minecraft's Mth (math helpers).
package net.minecraft.util;

public class Mth {
    public static int m_14165_(double value) { return (int) Math.ceil(value); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    public static float m_14189_(float delta, float start, float end) {
        float diff = (end - start) % 360.0F;
        if (diff >= 180.0F) diff -= 360.0F;
        if (diff < -180.0F) diff += 360.0F;
        return start + delta * diff;
    }
}
