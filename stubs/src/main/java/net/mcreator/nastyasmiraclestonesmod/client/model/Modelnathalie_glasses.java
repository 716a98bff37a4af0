// Stand-in for the host mod's model Modelnathalie_glasses (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelnathalie_glasses extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelnathalie_glasses");

    public Modelnathalie_glasses(ModelPart root) { super(root); }
}
