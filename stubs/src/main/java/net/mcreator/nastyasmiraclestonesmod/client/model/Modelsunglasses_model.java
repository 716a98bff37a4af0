// Stand-in for the host mod's model Modelsunglasses_model (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelsunglasses_model extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelsunglasses_model");

    public Modelsunglasses_model(ModelPart root) { super(root); }
}
