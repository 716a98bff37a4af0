// Stand-in for the host mod's model Modelshadow_paon (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelshadow_paon extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelshadow_paon");

    public Modelshadow_paon(ModelPart root) { super(root); }
}
