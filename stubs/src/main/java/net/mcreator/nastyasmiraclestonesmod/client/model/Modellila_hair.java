// Stand-in for the host mod's model Modellila_hair (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modellila_hair extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modellila_hair");

    public Modellila_hair(ModelPart root) { super(root); }
}
