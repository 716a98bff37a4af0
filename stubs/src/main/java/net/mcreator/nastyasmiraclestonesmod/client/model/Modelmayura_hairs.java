// Stand-in for the host mod's model Modelmayura_hairs (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelmayura_hairs extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelmayura_hairs");

    public Modelmayura_hairs(ModelPart root) { super(root); }
}
