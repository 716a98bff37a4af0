// Stand-in for the host mod's model ModelSpectralLooter (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class ModelSpectralLooter extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelspectrallooter");

    public ModelSpectralLooter(ModelPart root) { super(root); }
}
