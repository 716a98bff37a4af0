// Stand-in for Minecraft's EntityModelSet: every layer bakes to a humanoid part tree (the stand-in has no geometry).
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

public class EntityModelSet {
    private static final String[] PARTS = {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg",
            "jacket", "left_sleeve", "right_sleeve", "left_pants", "right_pants"};

    /**
     * Unknown layers bake too; the game throws.
     */
    public ModelPart m_171103_(ModelLayerLocation layer) {
        Map<String, ModelPart> children = new HashMap<>();
        for (String part : PARTS) children.put(part, new ModelPart(new HashMap<>()));
        return new ModelPart(children);
    }
}
