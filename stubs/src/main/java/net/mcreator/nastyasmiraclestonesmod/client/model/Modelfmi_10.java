// Stand-in for the host mod's model Modelfmi_10 (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelfmi_10 extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelfmi_10");

    public Modelfmi_10(ModelPart root) { super(root); }
}
