// Stand-in for the host mod's model Modelfmi_11 (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelfmi_11 extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelfmi_11");

    public Modelfmi_11(ModelPart root) { super(root); }
}
