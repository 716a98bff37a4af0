// Stand-in for the host mod's model Modelclone_skin (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelclone_skin extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelclone_skin");

    public Modelclone_skin(ModelPart root) { super(root); }
}
