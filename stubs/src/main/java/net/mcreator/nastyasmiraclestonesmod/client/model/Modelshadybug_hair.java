// Stand-in for the host mod's model Modelshadybug_hair (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelshadybug_hair extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelshadybug_hair");

    public Modelshadybug_hair(ModelPart root) { super(root); }
}
