// Stand-in for Minecraft's AdvancementProgress.
package net.minecraft.advancements;

/**
 * Done is one flag set at once here; Minecraft derives it from criteria.
 */
public class AdvancementProgress {
    private boolean done;

    public boolean m_8193_() { return done; }
    public void grant() { done = true; }
}
