// Stand-in for the host mod's model Modelbrave_bee_cape (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelbrave_bee_cape extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelbrave_bee_cape");

    public Modelbrave_bee_cape(ModelPart root) { super(root); }
}
