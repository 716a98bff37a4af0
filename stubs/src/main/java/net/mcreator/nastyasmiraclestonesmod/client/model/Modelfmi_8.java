// Stand-in for the host mod's model Modelfmi_8 (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelfmi_8 extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelfmi_8");

    public Modelfmi_8(ModelPart root) { super(root); }
}
