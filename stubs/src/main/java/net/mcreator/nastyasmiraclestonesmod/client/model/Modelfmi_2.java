// Stand-in for the host mod's model Modelfmi_2 (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelfmi_2 extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelfmi_2");

    public Modelfmi_2(ModelPart root) { super(root); }
}
