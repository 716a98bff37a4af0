// Stand-in for the host mod's model ModelReflekta_morph_mob (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class ModelReflekta_morph_mob extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelreflekta_morph_mob");

    public ModelReflekta_morph_mob(ModelPart root) { super(root); }
}
