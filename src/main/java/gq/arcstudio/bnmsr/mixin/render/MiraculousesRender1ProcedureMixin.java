/*
 * Replaces another mod's miraculous-jewellery render procedure with its own drawing pass,
 * cancelling the procedure's own body on entry. For pre-render events on player renderers,
 * bnmsr$onEventTriggered guards against re-entry with the shared
 * RenderOptimizer.INSIDE_BNMSR_RENDER flag. bnmsr$execute then reads the player's synced
 * variables, Curios slots and head item to decide which accessory models to draw. Each draw goes
 * through bnmsr$renderIfCurio or straight to bnmsr$renderModel. That method builds a texture path
 * from a model name, obtains a model from RenderOptimizer.getOrCreateModel, copies part state from
 * the player renderer's model and hands off to RenderHelper.renderModel.
 */
package gq.arcstudio.bnmsr.mixin.render;

import com.kleiders.kleidersplayerrenderer.KleidersIgnoreCancel;
import com.mojang.blaze3d.vertex.PoseStack;

import gq.arcstudio.curios.util.RenderOptimizer;

import java.util.function.Predicate;

import net.mcreator.nastyasmiraclestonesmod.PlayerVarsHelper;
import net.mcreator.nastyasmiraclestonesmod.RenderHelper;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelbee_equiped1;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelbee_equiped2;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelcat_mirac_equied_felix;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelcat_mirac_equied_gray;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelcat_mirac_equied_orange;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelcat_mirac_equied_tip1;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelcat_mirac_equied_tip_marinette;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelladybug_m_normal_e;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelmeishi_equiped;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelpeacock_equiped_all;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelpeacock_equiped_all1;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelpeacock_equiped_all2;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelpeacock_equiped_all3;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelsnake6s_m_equiped_active;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelsnake_m_equiped_active;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelturtle_active_equiped;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelturtle_gabriel_equiped;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelturtle_nino6s_equiped;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModItems;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.mcreator.nastyasmiraclestonesmod.procedures.MiraculousesRender1Procedure;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderLivingEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import top.theillusivec4.curios.api.CuriosApi;

@Pseudo
@Mixin(value = MiraculousesRender1Procedure.class, remap = false)
public class MiraculousesRender1ProcedureMixin {

    /**
     * Runs before any of the procedure's own code and, being cancellable, can skip its whole body;
     * the target returns void, so cancelling simply returns early.
     */
    @Inject(method = "onEventTriggered", at = @At("HEAD"), cancellable = true)
    private static void bnmsr$onEventTriggered(RenderLivingEvent event, CallbackInfo ci) {
        // Only the pre-render phase draws anything; any other phase is cancelled outright, so the
        // original procedure draws nothing either.
        if (!(event instanceof RenderLivingEvent.Pre)) {
            ci.cancel();
            return;
        }

        // Guard against re-entry while this replacement is already rendering
        if (RenderOptimizer.INSIDE_BNMSR_RENDER.get()) {
            // A nested call draws nothing and still suppresses the original procedure.
            ci.cancel();
            return;
        }

        // The flag is set before drawing and cleared in finally, so an exception while rendering
        // cannot leave it stuck true and silence every later event; such an exception does skip
        // the cancel below and propagates to the caller.
        RenderOptimizer.INSIDE_BNMSR_RENDER.set(true);
        try {
            bnmsr$execute(event, event.getEntity());
        } finally {
            RenderOptimizer.INSIDE_BNMSR_RENDER.set(false);
        }

        // The original procedure is always replaced
        ci.cancel();
    }

    /**
     * Decides, in a fixed order, which accessory models the player shows and draws each one.
     * Several can be drawn in one call, since Curios items and player variables are checked
     * independently. Returns without drawing for a null entity, a renderer that is not a
     * PlayerRenderer, or one implementing KleidersIgnoreCancel.
     */
    private static void bnmsr$execute(RenderLivingEvent event, Entity entity) {
        if (entity == null) return;
        if (!(event.getRenderer() instanceof PlayerRenderer renderer)) return;
        if (renderer instanceof KleidersIgnoreCancel) return;

        // Synced per-player state (equip flags, camo preferences, location ids) that drives every
        // branch below that is not a Curios check.
        NastyasMiracleStonesModModVariables.PlayerVariables _vars =
                PlayerVarsHelper.getVars(entity);
        // Renderer context from RenderOptimizer, handed unchanged to every draw.
        EntityRendererProvider.Context context = RenderOptimizer.getContext();
        PoseStack m = event.getPoseStack();
        MultiBufferSource bufferIn = event.getMultiBufferSource();
        float partialTicks = event.getPartialTick();

        // The cast relies on the PlayerRenderer check above; the yaw is read once and passed to
        // every draw.
        AbstractClientPlayer clientPlayer = (AbstractClientPlayer) event.getEntity();
        float entityYaw = clientPlayer.m_146908_();

        int packedLightIn = event.getPackedLight();
        // Always false here; it is only threaded through to RenderHelper.renderModel for each
        // model.
        boolean DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL = false;

        // Runs once before any draw; bnmsr$copyHumanoidModel later reads part state from this same
        // renderer's model.
        RenderOptimizer.setupModelAnim(renderer, clientPlayer, partialTicks);

        // Each test asks Curios afresh whether the item sits in any curio slot; a non-living
        // entity counts as having nothing equipped.
        Predicate<Item> isEquipped = item -> {
            if (entity instanceof LivingEntity living) {
                return CuriosApi.getCuriosHelper().findEquippedCurio(item, living).isPresent();
            }
            return false;
        };

        // All earring curios share the ladybug model and layer and differ only by texture name,
        // e.g. RED_EARRINGS draws textures/entities/ladybug_m_red_e.png. The green and purple
        // names lack the _e suffix, matching the camo table below.
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.BLACKEARRINGS.get(),
                "ladybug_m_black_e", Modelladybug_m_normal_e.class, Modelladybug_m_normal_e.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.WHITE_EARRINGS.get(),
                "ladybug_m_white_e", Modelladybug_m_normal_e.class, Modelladybug_m_normal_e.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.ORANGE_EARINGS.get(),
                "ladybug_m_orange_e", Modelladybug_m_normal_e.class, Modelladybug_m_normal_e.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.RED_EARRINGS.get(),
                "ladybug_m_red_e", Modelladybug_m_normal_e.class, Modelladybug_m_normal_e.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.YELLOW_ERRINGS.get(),
                "ladybug_m_yellow_e", Modelladybug_m_normal_e.class, Modelladybug_m_normal_e.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.GREEN_EARRINGS.get(),
                "ladybug_m_green", Modelladybug_m_normal_e.class, Modelladybug_m_normal_e.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.CYAN_EARRINGS.get(),
                "ladybug_m_cyan_e", Modelladybug_m_normal_e.class, Modelladybug_m_normal_e.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.BLUE_EARRINGS.get(),
                "ladybug_m_blue_e", Modelladybug_m_normal_e.class, Modelladybug_m_normal_e.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.PURPLE_EARRINGS.get(),
                "ladybug_m_purple", Modelladybug_m_normal_e.class, Modelladybug_m_normal_e.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);

        // Variable-driven ladybug model, drawn in addition to any earring curio above.
        if (_vars.ladybug_miraculous_equiped) {
            String camo = _vars.ladybug_camo_pref;
            // Default name pattern, e.g. camo "red" gives "ladybug_m_red_e"; the listed camos
            // override it with names off the pattern, such as "light_blue" becoming
            // "ladybug_m_lightblue_e". A null camo concatenates to "ladybug_m_null_e", and the
            // equals calls on literals never throw.
            String resolvedName = "ladybug_m_" + camo + "_e";
            if ("light_blue".equals(camo)) resolvedName = "ladybug_m_lightblue_e";
            else if ("multi_color".equals(camo)) resolvedName = "ladybug_m_multi-color_e";
            else if ("dark_red".equals(camo)) resolvedName = "ladybug_m_dark_red";
            else if ("green".equals(camo)) resolvedName = "ladybug_m_green";
            else if ("purple".equals(camo)) resolvedName = "ladybug_m_purple";
            else if ("pink".equals(camo)) resolvedName = "ladybug_m_pink_e";
            else if ("lime".equals(camo)) resolvedName = "ladybug_m_lime_e";
            else if ("felix".equals(camo)) resolvedName = "ladybug_m_felix_e";
            bnmsr$renderModel(resolvedName, Modelladybug_m_normal_e.class, Modelladybug_m_normal_e.LAYER_LOCATION,
                    null, context, m, bufferIn, packedLightIn, clientPlayer, entityYaw,
                    partialTicks, renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        }

        // Ring curios mostly use the tip1 model; ORANGE_RING and PURPLE_RING pick their own
        // models, and the texture name alone tells the rest apart.
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.CAT_MIRACULOUS_ACTIVE.get(),
                "cat_mirac_equied_active", Modelcat_mirac_equied_tip1.class, Modelcat_mirac_equied_tip1.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.BLACK_RING.get(),
                "cat_mirac_equied_black", Modelcat_mirac_equied_tip1.class, Modelcat_mirac_equied_tip1.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.SILVER_RING.get(),
                "cat_mirac_equied_white", Modelcat_mirac_equied_tip1.class, Modelcat_mirac_equied_tip1.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.RED_RING.get(),
                "cat_mirac_equied_red", Modelcat_mirac_equied_tip1.class, Modelcat_mirac_equied_tip1.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.ORANGE_RING.get(),
                "cat_mirac_equied_orange", Modelcat_mirac_equied_orange.class, Modelcat_mirac_equied_orange.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.YELLOW_RING.get(),
                "cat_mirac_equied_yellow", Modelcat_mirac_equied_tip1.class, Modelcat_mirac_equied_tip1.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.GREEN_RING.get(),
                "cat_mirac_equied_green", Modelcat_mirac_equied_tip1.class, Modelcat_mirac_equied_tip1.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.BALANCE_RING.get(),
                "cat_mirac_equied_luka", Modelcat_mirac_equied_tip1.class, Modelcat_mirac_equied_tip1.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.BLUE_RING.get(),
                "cat_mirac_equied_blue", Modelcat_mirac_equied_tip1.class, Modelcat_mirac_equied_tip1.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        bnmsr$renderIfCurio(entity, isEquipped, NastyasMiracleStonesModModItems.PURPLE_RING.get(),
                "cat_mirac_equied_lavander", Modelcat_mirac_equied_felix.class, Modelcat_mirac_equied_felix.LAYER_LOCATION,
                context, m, bufferIn, packedLightIn, clientPlayer, entityYaw, partialTicks,
                renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);

        // The texture name always follows cat_mirac_equied_<camo>; only model and layer vary,
        // defaulting to tip1 for any unlisted camo. For example, "black" draws
        // cat_mirac_equied_black with tip1, while "green" draws cat_mirac_equied_green with the
        // marinette model.
        if (_vars.cat_mirac_equiped) {
            String camo = _vars.cat_camo_pref;
            String modelId = "cat_mirac_equied_" + camo;
            Class<? extends EntityModel> modelClass = Modelcat_mirac_equied_tip1.class;
            ModelLayerLocation modelKey = Modelcat_mirac_equied_tip1.LAYER_LOCATION;
            if ("pink".equals(camo) || "emo".equals(camo) || "yellow".equals(camo) || "green".equals(camo)) {
                modelClass = Modelcat_mirac_equied_tip_marinette.class;
                modelKey = Modelcat_mirac_equied_tip_marinette.LAYER_LOCATION;
            } else if ("orange".equals(camo)) {
                modelClass = Modelcat_mirac_equied_orange.class;
                modelKey = Modelcat_mirac_equied_orange.LAYER_LOCATION;
            } else if ("gray".equals(camo)) {
                modelClass = Modelcat_mirac_equied_gray.class;
                modelKey = Modelcat_mirac_equied_gray.LAYER_LOCATION;
            } else if ("felix".equals(camo) || "lavander".equals(camo)) {
                modelClass = Modelcat_mirac_equied_felix.class;
                modelKey = Modelcat_mirac_equied_felix.LAYER_LOCATION;
            }
            bnmsr$renderModel(modelId, modelClass, modelKey, null, context, m, bufferIn,
                    packedLightIn, clientPlayer, entityYaw, partialTicks, renderer,
                    DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        }

        // The active and camo meishi flags are independent, so both models can be drawn in one
        // frame.
        if (_vars.meishi_act) {
            bnmsr$renderModel("meishi_equiped_acti", Modelmeishi_equiped.class, Modelmeishi_equiped.LAYER_LOCATION,
                    null, context, m, bufferIn, packedLightIn, clientPlayer, entityYaw,
                    partialTicks, renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        }
        if (_vars.meishi_camo_equiped) {
            // The numeric camo is rounded to a whole number for the name, e.g. 2.0 gives
            // meishi_equiped_2 and 2.6 gives meishi_equiped_3.
            bnmsr$renderModel("meishi_equiped_" + Math.round(_vars.meishi_camo), Modelmeishi_equiped.class,
                    Modelmeishi_equiped.LAYER_LOCATION, null, context, m, bufferIn,
                    packedLightIn, clientPlayer, entityYaw, partialTicks, renderer,
                    DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        }

        if (_vars.turtle_miraculous_active_equiped) {
            bnmsr$renderModel("turtle_active_equiped", Modelturtle_active_equiped.class,
                    Modelturtle_active_equiped.LAYER_LOCATION, null, context, m, bufferIn,
                    packedLightIn, clientPlayer, entityYaw, partialTicks, renderer,
                    DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        }
        // As with the cat, unlisted camos keep the active model but get their own texture name,
        // e.g. "green" gives turtle_green_equiped; nino6s and gabriel switch model and layer too.
        // The texture built here matches the path bnmsr$renderModel builds from modelId and is
        // used to make the custom render type.
        if (_vars.turtle_equiped) {
            String camo = _vars.turtle_camo_pref;
            String modelId = "turtle_" + camo + "_equiped";
            Class<? extends EntityModel> modelClass = Modelturtle_active_equiped.class;
            ModelLayerLocation modelKey = Modelturtle_active_equiped.LAYER_LOCATION;
            if ("nino6s".equals(camo)) {
                modelId = "turtle_nino6s_equiped";
                modelClass = Modelturtle_nino6s_equiped.class;
                modelKey = Modelturtle_nino6s_equiped.LAYER_LOCATION;
            } else if ("gabriel".equals(camo)) {
                modelId = "turtle_gabriel_equiped";
                modelClass = Modelturtle_gabriel_equiped.class;
                modelKey = Modelturtle_gabriel_equiped.LAYER_LOCATION;
            }
            ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/" + modelId + ".png");
            bnmsr$renderModel(modelId, modelClass, modelKey, RenderType.m_234338_(texture),
                    context, m, bufferIn, packedLightIn, clientPlayer, entityYaw,
                    partialTicks, renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        }

        // The brooch curio alone is enough to draw a peacock model, even when neither peacock flag
        // is set.
        boolean hasPeacockOrBroche = _vars.peacock_active_equiped || _vars.peacock_equiped
                || isEquipped.test(NastyasMiracleStonesModModItems.PEACOCKBROOCH.get());

        if (hasPeacockOrBroche) {
            // The location id is truncated to int: 0, 1 and 2 pick the matching model, and any
            // other value, such as a negative or 3.7 (becoming 3), falls through to all3.
            int LocationId = (int) _vars.peacock_miraculous_location_id;
            // The active flag overrides the camo preference, giving the name
            // peacock_active_equiped.
            String camo = _vars.peacock_active_equiped ? "active" : _vars.peacock_camo_pref;
            String modelName = "peacock_" + camo + "_equiped";
            Class<? extends EntityModel> modelClass;
            ModelLayerLocation modelLocation;
            if (LocationId == 0) {
                modelClass = Modelpeacock_equiped_all.class;
                modelLocation = Modelpeacock_equiped_all.LAYER_LOCATION;
            } else if (LocationId == 1) {
                modelClass = Modelpeacock_equiped_all1.class;
                modelLocation = Modelpeacock_equiped_all1.LAYER_LOCATION;
            } else if (LocationId == 2) {
                modelClass = Modelpeacock_equiped_all2.class;
                modelLocation = Modelpeacock_equiped_all2.LAYER_LOCATION;
            } else {
                modelClass = Modelpeacock_equiped_all3.class;
                modelLocation = Modelpeacock_equiped_all3.LAYER_LOCATION;
            }
            ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/" + modelName + ".png");
            bnmsr$renderModel(modelName, modelClass, modelLocation, RenderType.m_234338_(texture),
                    context, m, bufferIn, packedLightIn, clientPlayer, entityYaw,
                    partialTicks, renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        }

        // True when the head slot holds an item tagged forge:bee_masks and not tagged
        // forge:hide_head; hide_head suppresses only this mask path.
        boolean bee_active = false;
        if (entity instanceof LivingEntity livingHead) {
            ItemStack headStack = livingHead.m_6844_(EquipmentSlot.HEAD);
            bee_active = headStack.m_204117_(ItemTags.create(new ResourceLocation("forge:bee_masks")))
                    && !headStack.m_204117_(ItemTags.create(new ResourceLocation("forge:hide_head")));
        }

        // Draws when a mask is worn, the active flag is set, or the plain equipped flag is set.
        // The mask case takes the season variable for the name and all other cases the camo
        // preference, e.g. preference "yellow" gives bee_equiped_yellow.
        if (bee_active || _vars.bee_miraculous_active_equiped || (_vars.bee_equiped && !bee_active)) {
            String camo = bee_active ? _vars.bee_active_season : _vars.bee_camo_pref;
            String beeModel = "bee_equiped_" + camo;
            // A bee_location of exactly 1.0 selects the second model and layer; every other value,
            // 0.0 or 2.0 alike, selects the first.
            Class<? extends EntityModel> modelClass = _vars.bee_location == 1.0D
                    ? Modelbee_equiped2.class : Modelbee_equiped1.class;
            ModelLayerLocation modelKey = _vars.bee_location == 1.0D
                    ? Modelbee_equiped2.LAYER_LOCATION : Modelbee_equiped1.LAYER_LOCATION;
            ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/" + beeModel + ".png");
            // The bee uses a different RenderType factory from the turtle and peacock, built from
            // the same kind of texture path.
            bnmsr$renderModel(beeModel, modelClass, modelKey, RenderType.m_110458_(texture),
                    context, m, bufferIn, packedLightIn, clientPlayer, entityYaw,
                    partialTicks, renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        }

        // Either the snake or the villain mask tag counts, still vetoed by forge:hide_head; no
        // player variable drives the snake, so only a worn mask draws it.
        boolean snake_active = false;
        if (entity instanceof LivingEntity livingHead) {
            ItemStack headStack = livingHead.m_6844_(EquipmentSlot.HEAD);
            boolean hasSnakeMask = headStack.m_204117_(ItemTags.create(new ResourceLocation("forge:snake_masks")))
                    || headStack.m_204117_(ItemTags.create(new ResourceLocation("forge:villains_masks")));
            snake_active = hasSnakeMask && !headStack.m_204117_(ItemTags.create(new ResourceLocation("forge:hide_head")));
        }

        if (snake_active) {
            // Truncated like the peacock id: 1 and 2 both use the 6s model and differ only in
            // texture (2 adds _pink), while any other value, e.g. 0 or 3, uses the default snake
            // model.
            int pref = (int) _vars.snake_active_pref;
            Class<? extends EntityModel> modelClass;
            ModelLayerLocation modelKey;
            String modelName;
            if (pref == 1) {
                modelClass = Modelsnake6s_m_equiped_active.class;
                modelKey = Modelsnake6s_m_equiped_active.LAYER_LOCATION;
                modelName = "snake6s_m_equiped_active";
            } else if (pref == 2) {
                modelClass = Modelsnake6s_m_equiped_active.class;
                modelKey = Modelsnake6s_m_equiped_active.LAYER_LOCATION;
                modelName = "snake6s_m_equiped_active_pink";
            } else {
                modelClass = Modelsnake_m_equiped_active.class;
                modelKey = Modelsnake_m_equiped_active.LAYER_LOCATION;
                modelName = "snake_m_equiped_active";
            }
            ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/" + modelName + ".png");
            bnmsr$renderModel(modelName, modelClass, modelKey, RenderType.m_110431_(texture),
                    context, m, bufferIn, packedLightIn, clientPlayer, entityYaw,
                    partialTicks, renderer, DISABLE_RENDER_TYPE_ENTITY_TRANSLUCENT_CULL);
        }
    }

    /**
     * Draws with a null customRenderType only when the predicate accepts the item; otherwise it
     * does nothing.
     */
    private static void bnmsr$renderIfCurio(Entity entity, Predicate<Item> predicate, Item item,
            String modelName, Class<? extends EntityModel> modelClass, ModelLayerLocation modelKey,
            EntityRendererProvider.Context context, PoseStack m, MultiBufferSource bufferIn,
            int packedLightIn, AbstractClientPlayer clientPlayer, float entityYaw, float partialTicks,
            PlayerRenderer renderer, boolean disableCull) {

        if (predicate.test(item)) {
            bnmsr$renderModel(modelName, modelClass, modelKey, null, context, m, bufferIn,
                    packedLightIn, clientPlayer, entityYaw, partialTicks, renderer,
                    disableCull);
        }
    }

    /**
     * The texture is always textures/entities/<modelName>.png in the nastyas_miracle_stones_mod
     * namespace, e.g. ladybug_m_blue_e maps to textures/entities/ladybug_m_blue_e.png.
     * customRenderType, null or not, is passed on to RenderHelper as is.
     */
    private static void bnmsr$renderModel(String modelName, Class<? extends EntityModel> modelClass,
            ModelLayerLocation modelKey, RenderType customRenderType,
            EntityRendererProvider.Context context, PoseStack m, MultiBufferSource bufferIn,
            int packedLightIn, AbstractClientPlayer clientPlayer, float entityYaw, float partialTicks,
            PlayerRenderer renderer, boolean disableCull) {

        ResourceLocation texture = new ResourceLocation(
                "nastyas_miracle_stones_mod:textures/entities/" + modelName + ".png");

        // The layer location is the key given to RenderOptimizer.getOrCreateModel. The factory
        // builds the model reflectively through a public constructor taking a ModelPart, and any
        // reflective failure yields null.
        EntityModel model = RenderOptimizer.getOrCreateModel(modelKey, p -> {
            try {
                return modelClass.getConstructor(ModelPart.class).newInstance(p);
            } catch (Exception e) {
                return null;
            }
        });
        // A null model, from a class without that constructor or from a constructor that throws,
        // is skipped without error, so that entry draws nothing rather than failing the frame.
        if (model != null) {
            // Part state is copied right before each draw, so every accessory takes the state of
            // the player renderer's model at that moment.
            bnmsr$copyHumanoidModel(model, renderer.m_7200_());
            RenderHelper.renderModel(m, bufferIn, packedLightIn, clientPlayer, entityYaw,
                    partialTicks, context, model, renderer, texture, disableCull, customRenderType);
        }
    }

    /**
     * Calls m_104315_ on each of seven HumanoidModel parts of the target, passing the same-named
     * part of the source; a target that is not a HumanoidModel keeps its own parts unchanged.
     */
    private static void bnmsr$copyHumanoidModel(EntityModel target, HumanoidModel<?> source) {
        if (target instanceof HumanoidModel<?> humanoidTarget) {
            humanoidTarget.f_102808_.m_104315_(source.f_102808_);
            humanoidTarget.f_102809_.m_104315_(source.f_102809_);
            humanoidTarget.f_102810_.m_104315_(source.f_102810_);
            humanoidTarget.f_102811_.m_104315_(source.f_102811_);
            humanoidTarget.f_102812_.m_104315_(source.f_102812_);
            humanoidTarget.f_102813_.m_104315_(source.f_102813_);
            humanoidTarget.f_102814_.m_104315_(source.f_102814_);
        }
    }
}
