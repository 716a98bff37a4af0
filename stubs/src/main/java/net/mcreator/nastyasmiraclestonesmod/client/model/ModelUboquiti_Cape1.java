// Stand-in for the host mod's model ModelUboquiti_Cape1 (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class ModelUboquiti_Cape1 extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modeluboquiti_cape1");

    public ModelUboquiti_Cape1(ModelPart root) { super(root); }
}
