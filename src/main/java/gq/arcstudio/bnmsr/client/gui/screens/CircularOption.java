package gq.arcstudio.bnmsr.client.gui.screens;

import java.util.Locale;

import net.minecraft.world.item.ItemStack;

/**
 * One slice of the radial menu: a form (or transformation choice) and the item it shows.
 */
public record CircularOption(Enum<?> kind, ItemStack icon) {
    public String getNameKey() {
        // Example: SWARM_ORB gives option.bnmsr.swarm_orb. Locale.ROOT keeps the lowercasing
        // independent of the user's locale.
        return "option.bnmsr." + kind.name().toLowerCase(Locale.ROOT);
    }

    public int getColor() {
        return 0x4FC3F7;
    }
}
