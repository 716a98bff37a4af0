// Stand-in base for the host mod's entity models (Nastya's Miracle Stones): the humanoid parts its models have,
// named as the host names them; the stand-in has no geometry.
package net.mcreator.nastyasmiraclestonesmod.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class HostModel extends EntityModel<Entity> {
    public final ModelPart Head, Body, RightArm, LeftArm, RightLeg, LeftLeg;

    protected HostModel(ModelPart root) {
        Head = root.m_171324_("head");
        Body = root.m_171324_("body");
        RightArm = root.m_171324_("right_arm");
        LeftArm = root.m_171324_("left_arm");
        RightLeg = root.m_171324_("right_leg");
        LeftLeg = root.m_171324_("left_leg");
    }

    protected static ModelLayerLocation layer(String name) {
        return new ModelLayerLocation(new ResourceLocation("nastyas_miracle_stones_mod", name), "main");
    }
}
