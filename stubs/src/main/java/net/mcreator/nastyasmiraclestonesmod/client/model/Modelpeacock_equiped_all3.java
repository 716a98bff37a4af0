// Stand-in for the host mod's model Modelpeacock_equiped_all3 (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelpeacock_equiped_all3 extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelpeacock_equiped_all3");

    public Modelpeacock_equiped_all3(ModelPart root) { super(root); }
}
