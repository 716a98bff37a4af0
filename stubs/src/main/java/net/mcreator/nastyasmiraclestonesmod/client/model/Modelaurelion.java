// Stand-in for the host mod's model Modelaurelion (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelaurelion extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelaurelion");

    public Modelaurelion(ModelPart root) { super(root); }
}
