// Stand-in for the host mod's model Modelalya_hair (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelalya_hair extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelalya_hair");

    public Modelalya_hair(ModelPart root) { super(root); }
}
