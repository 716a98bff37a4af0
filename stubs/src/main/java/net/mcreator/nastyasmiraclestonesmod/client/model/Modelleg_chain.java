// Stand-in for the host mod's model Modelleg_chain (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modelleg_chain extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modelleg_chain");

    public Modelleg_chain(ModelPart root) { super(root); }
}
