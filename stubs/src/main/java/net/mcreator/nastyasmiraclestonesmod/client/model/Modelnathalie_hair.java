// Stand-in for the host mod's model Modelnathalie_hair (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelnathalie_hair extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelnathalie_hair");

    public Modelnathalie_hair(ModelPart root) { super(root); }
}
