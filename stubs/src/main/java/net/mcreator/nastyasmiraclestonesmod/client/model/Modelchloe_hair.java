// Stand-in for the host mod's model Modelchloe_hair (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelchloe_hair extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelchloe_hair");

    public Modelchloe_hair(ModelPart root) { super(root); }
}
