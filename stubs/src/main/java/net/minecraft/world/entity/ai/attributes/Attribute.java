// Stand-in for Minecraft's Attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String name;

    /**
     * Default value is discarded.
     */
    public Attribute(String name, double defaultValue) {
        this.name = name;
    }

    @Override public String toString() { return name; }
}
