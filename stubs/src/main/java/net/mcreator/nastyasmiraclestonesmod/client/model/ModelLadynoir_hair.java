// Stand-in for the host mod's model ModelLadynoir_hair (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class ModelLadynoir_hair extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelladynoir_hair");

    public ModelLadynoir_hair(ModelPart root) { super(root); }
}
