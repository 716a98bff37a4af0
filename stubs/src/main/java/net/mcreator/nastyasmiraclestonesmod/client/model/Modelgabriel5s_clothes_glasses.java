// Stand-in for the host mod's model Modelgabriel5s_clothes_glasses (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelgabriel5s_clothes_glasses extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelgabriel5s_clothes_glasses");

    public Modelgabriel5s_clothes_glasses(ModelPart root) { super(root); }
}
