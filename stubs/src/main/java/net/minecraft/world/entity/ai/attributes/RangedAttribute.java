// Stand-in for Minecraft's RangedAttribute.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    /**
     * Bounds ignored; no clamping.
     */
    public RangedAttribute(String name, double defaultValue, double min, double max) {
        super(name, defaultValue);
    }
}
