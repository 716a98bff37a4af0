// Stand-in for the host mod's RenderHelper: draws a model over a player, and what the host's own render procedures draw.
package net.mcreator.nastyasmiraclestonesmod;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.nastyasmiraclestonesmod.client.model.Modelmeishi_equiped;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderLivingEvent;

public class RenderHelper {
    public static void renderModel(PoseStack poseStack, MultiBufferSource buffer, int light, AbstractClientPlayer player, float yaw, float partialTick,
                                   EntityRendererProvider.Context context, EntityModel<?> model, PlayerRenderer renderer, ResourceLocation texture,
                                   boolean disableCull, RenderType renderType) {
        RenderType type = renderType != null ? renderType : disableCull ? RenderType.m_110458_(texture) : RenderType.m_110473_(texture);
        model.m_7695_(poseStack, buffer.m_6299_(type), light, 0, 1, 1, 1, 1);
    }

    /** What one of the host's render procedures draws on each render event. */
    public static void original(RenderLivingEvent<?, ?> event, String procedure) {
        Modelmeishi_equiped model = new Modelmeishi_equiped(Minecraft.m_91087_().m_167973_().m_171103_(Modelmeishi_equiped.LAYER_LOCATION));
        model.m_7695_(event.getPoseStack(), event.getMultiBufferSource().m_6299_(RenderType.m_110458_(
                new ResourceLocation(NastyasMiracleStonesModMod.MODID, "textures/entities/" + procedure + ".png"))), event.getPackedLight(), 0, 1, 1, 1, 1);
    }
}
