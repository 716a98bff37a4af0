// Stand-in for the host mod's model Modelgabriel_hair (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelgabriel_hair extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelgabriel_hair");

    public Modelgabriel_hair(ModelPart root) { super(root); }
}
