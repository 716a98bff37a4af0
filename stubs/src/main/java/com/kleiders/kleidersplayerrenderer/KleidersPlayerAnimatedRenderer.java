// Stand-in for Kleiders' renderer that draws a custom model with a texture over a player.
package com.kleiders.kleidersplayerrenderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class KleidersPlayerAnimatedRenderer implements KleidersIgnoreCancel {
    private final ResourceLocation texture;
    private final EntityModel<AbstractClientPlayer> model;

    public KleidersPlayerAnimatedRenderer(EntityRendererProvider.Context context, ResourceLocation texture, EntityModel<AbstractClientPlayer> model) {
        this.texture = texture;
        this.model = model;
    }

    public void render(AbstractClientPlayer player, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        model.m_7695_(poseStack, buffer.m_6299_(model.m_103119_(texture)), packedLight, 0, 1, 1, 1, 1);
    }
}
