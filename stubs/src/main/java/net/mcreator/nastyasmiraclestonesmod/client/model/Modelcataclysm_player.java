// Stand-in for the host mod's model Modelcataclysm_player (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelcataclysm_player extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelcataclysm_player");

    public Modelcataclysm_player(ModelPart root) { super(root); }
}
