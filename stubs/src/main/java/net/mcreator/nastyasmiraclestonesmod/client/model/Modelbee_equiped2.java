// Stand-in for the host mod's model Modelbee_equiped2 (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelbee_equiped2 extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelbee_equiped2");

    public Modelbee_equiped2(ModelPart root) { super(root); }
}
