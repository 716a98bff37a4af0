// Stand-in for the host mod's model Modelpeacock_eyes (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelpeacock_eyes extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelpeacock_eyes");

    public Modelpeacock_eyes(ModelPart root) { super(root); }
}
