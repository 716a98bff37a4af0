// Stand-in for the host mod's model Modellucky_charm_teapot_on_hand (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modellucky_charm_teapot_on_hand extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modellucky_charm_teapot_on_hand");

    public Modellucky_charm_teapot_on_hand(ModelPart root) { super(root); }
}
