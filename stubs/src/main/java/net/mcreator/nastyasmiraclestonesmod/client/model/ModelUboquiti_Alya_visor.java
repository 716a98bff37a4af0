// Stand-in for the host mod's model ModelUboquiti_Alya_visor (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class ModelUboquiti_Alya_visor extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modeluboquiti_alya_visor");

    public ModelUboquiti_Alya_visor(ModelPart root) { super(root); }
}
