// Stand-in for the host mod's model Modelguiltrip_visual (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelguiltrip_visual extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelguiltrip_visual");

    public Modelguiltrip_visual(ModelPart root) { super(root); }
}
