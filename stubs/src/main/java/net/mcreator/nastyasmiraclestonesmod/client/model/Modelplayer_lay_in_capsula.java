// Stand-in for the host mod's model Modelplayer_lay_in_capsula (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelplayer_lay_in_capsula extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelplayer_lay_in_capsula");

    public Modelplayer_lay_in_capsula(ModelPart root) { super(root); }
}
