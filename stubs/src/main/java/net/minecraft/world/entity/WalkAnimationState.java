// Stand-in for Minecraft's WalkAnimationState.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed, position;

    /**
     * Always 0 here; no update.
     */
    public float m_267711_(float partialTick) { return speed; }
    public float m_267590_(float partialTick) { return position; }
}
