// Stand-in for the host mod's model Modelillusory_cloak (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelillusory_cloak extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelillusory_cloak");

    public Modelillusory_cloak(ModelPart root) { super(root); }
}
