// Stand-in for the host mod's model Modellegs_exoskeleton (Nastya's Miracle Stones).
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public class Modellegs_exoskeleton extends HostModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("modellegs_exoskeleton");

    public Modellegs_exoskeleton(ModelPart root) { super(root); }
}
