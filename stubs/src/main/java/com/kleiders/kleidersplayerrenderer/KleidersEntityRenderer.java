// Stand-in for Kleiders' renderer that draws a mob with a custom model and texture.
package com.kleiders.kleidersplayerrenderer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public class KleidersEntityRenderer extends LivingEntityRenderer<Mob, EntityModel<Mob>> implements KleidersIgnoreCancel {
    private final ResourceLocation texture;

    @SuppressWarnings("unchecked")
    public KleidersEntityRenderer(EntityRendererProvider.Context context, ResourceLocation texture, EntityModel<?> model) {
        super(context, (EntityModel<Mob>) model, 0.5F);
        this.texture = texture;
    }

    @Override public ResourceLocation m_5478_(Mob mob) { return texture; }
}
