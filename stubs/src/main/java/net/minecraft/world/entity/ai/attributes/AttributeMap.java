// Stand-in for Minecraft's AttributeMap: the attributes an entity has.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeInstance m_22146_(Attribute attribute) { return instances.get(attribute); }

    /** Gives the entity this attribute with the given base value. */
    public AttributeMap add(Attribute attribute, double base) {
        instances.put(attribute, new AttributeInstance(base));
        return this;
    }
}
