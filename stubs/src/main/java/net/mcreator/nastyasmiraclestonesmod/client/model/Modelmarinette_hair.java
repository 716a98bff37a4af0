// Stand-in for the host mod's model Modelmarinette_hair (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelmarinette_hair extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelmarinette_hair");

    public Modelmarinette_hair(ModelPart root) { super(root); }
}
