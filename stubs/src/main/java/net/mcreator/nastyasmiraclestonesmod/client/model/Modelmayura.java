// Stand-in for the host mod's model Modelmayura (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelmayura extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelmayura");

    public Modelmayura(ModelPart root) { super(root); }
}
