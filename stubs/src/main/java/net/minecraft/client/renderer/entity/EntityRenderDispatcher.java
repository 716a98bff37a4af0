// Stand-in for Minecraft's EntityRenderDispatcher: the renderer for each entity.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EntityRenderDispatcher {
    private final Minecraft minecraft;
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    private final Map<String, EntityRenderer<?>> renderers = new HashMap<>();

    public EntityRenderDispatcher(Minecraft minecraft) { this.minecraft = minecraft; }

    public ItemInHandRenderer m_234586_() { return itemInHandRenderer; }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, minecraft.m_91291_(), minecraft.m_91289_(),
                itemInHandRenderer, minecraft.m_91098_(), minecraft.m_167973_(), minecraft.f_91062_);
        if (entity instanceof AbstractClientPlayer player)
            return (EntityRenderer<? super T>) renderers.computeIfAbsent(player.m_108564_(), model -> new PlayerRenderer(context, model.equals("slim")));
        // Any other entity gets a humanoid renderer built on first use, textured from its type
        // name; Minecraft looks up the renderer registered for the entity type.
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.m_6095_().name(), name ->
                new LivingEntityRenderer<LivingEntity, HumanoidModel<LivingEntity>>(context,
                        new HumanoidModel<>(context.m_174023_(new ModelLayerLocation(new ResourceLocation(name), "main"))), 0.5F) {
                    @Override
                    public ResourceLocation m_5478_(LivingEntity living) {
                        return new ResourceLocation("textures/entity/" + name + ".png");
                    }
                });
    }
}
