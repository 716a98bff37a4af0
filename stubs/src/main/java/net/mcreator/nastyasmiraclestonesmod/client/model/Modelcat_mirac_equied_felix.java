// Stand-in for the host mod's model Modelcat_mirac_equied_felix (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelcat_mirac_equied_felix extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelcat_mirac_equied_felix");

    public Modelcat_mirac_equied_felix(ModelPart root) { super(root); }
}
