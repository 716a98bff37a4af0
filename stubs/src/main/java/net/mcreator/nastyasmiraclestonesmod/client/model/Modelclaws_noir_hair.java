// Stand-in for the host mod's model Modelclaws_noir_hair (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelclaws_noir_hair extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelclaws_noir_hair");

    public Modelclaws_noir_hair(ModelPart root) { super(root); }
}
