// Stand-in for the host mod's model Modelhand_shellter (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelhand_shellter extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelhand_shellter");

    public Modelhand_shellter(ModelPart root) { super(root); }
}
