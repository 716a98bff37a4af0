// Stand-in for the host mod's model Modelcat_mirac_equied_tip_marinette (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelcat_mirac_equied_tip_marinette extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelcat_mirac_equied_tip_marinette");

    public Modelcat_mirac_equied_tip_marinette(ModelPart root) { super(root); }
}
