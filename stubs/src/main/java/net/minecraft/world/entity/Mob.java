// Stand-in for Minecraft's Mob: its server AI step counts the ticks it has acted.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    @Override
    protected final void m_6140_() {
        // Minecraft also runs sensing, goals and navigation here.
        ++f_20891_;
    }

    /** The number of AI steps this mob has taken. */
    public int aiSteps() { return f_20891_; }
}
