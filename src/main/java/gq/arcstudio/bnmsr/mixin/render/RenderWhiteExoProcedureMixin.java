/*
 * Replaces a player render-event procedure. A Mixin handler injected at the start of the
 * procedure's event method always cancels it and runs its own version instead. Only pre-render
 * events get through, and a flag in RenderOptimizer marks the work as in progress so that nested
 * render events skip. The replacement reads the player's synced variables and worn items and hides
 * renderer layers through LayerHider2. It then poses the base player model once and draws each
 * extra model whose condition holds: the model comes from RenderOptimizer's cache, gets the base
 * model's pose and is drawn with its texture. Some player states cancel the normal player render
 * and draw a substitute.
 */
package gq.arcstudio.bnmsr.mixin.render;

import com.kleiders.kleidersplayerrenderer.KleidersIgnoreCancel;
import com.mojang.blaze3d.vertex.PoseStack;

import gq.arcstudio.curios.util.RenderOptimizer;

import net.mcreator.nastyasmiraclestonesmod.LayerHider2;
import net.mcreator.nastyasmiraclestonesmod.PlayerVarsHelper;
import net.mcreator.nastyasmiraclestonesmod.RenderWhiteExoProcedure;
import net.mcreator.nastyasmiraclestonesmod.client.model.ModelLadynoir_hair;
import net.mcreator.nastyasmiraclestonesmod.client.model.ModelUboquiti_Alya_visor;
import net.mcreator.nastyasmiraclestonesmod.client.model.ModelUboquiti_Cape1;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modeladrien_hair;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelalya_hair;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelandreal;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelaurelion;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelbrave_bee_cape;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelcarapace;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelcataclysm_player;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelchloe_hair;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelchrysalis;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelclaws_noir_hair;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelfelix_hairs;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelfmi_1;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelfmi_10;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelfmi_11;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelfmi_2;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelfmi_3;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelfmi_4;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelfmi_5;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelfmi_6;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelfmi_7;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelfmi_8;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelfmi_9;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelgabriel5s_clothes_glasses;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelgabriel_hair;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelguiltrip_visual;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelhand_shellter;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelillusory_cloak;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modeljade_turtle;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelleg_chain;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modellegs_exoskeleton;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modellila_hair;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modellucky_charm_teapot_on_hand;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelluka_hair;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelmarinette_hair;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelmayura;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelmayura_hairs;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelmorix;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelnathalie_glasses;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelnathalie_hair;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modeloblivio_outline;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelplayer_lay_in_capsula;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelrena_rouge_hair;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelshadow_paon;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelshadybug_hair;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelsunglasses_model;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelvesperia_hair;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModItems;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModMobEffects;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.client.event.RenderLivingEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Pseudo together with remap false lets the mixin bind to the procedure class by its plain member
 * names, and the mixin framework tolerates that target class being absent. The class keeps no
 * state of its own. Its only entry point is the injected handler, which hands the event to a
 * private static helper.
 */
@Pseudo
@Mixin(value = RenderWhiteExoProcedure.class, remap = false)
public class RenderWhiteExoProcedureMixin {

    /**
     * Injected at HEAD with cancellable set, so it runs before any of the target's own body. Every
     * path through it ends in ci.cancel(), so the target body never runs for any event phase. All
     * drawing for this event comes from bnmsr$execute, and only for RenderLivingEvent.Pre; every
     * other phase is cancelled with nothing drawn.
     */
    @Inject(method = "onEventTriggered", at = @At("HEAD"), cancellable = true)
    private static void bnmsr$onEventTriggered(RenderLivingEvent event, CallbackInfo ci) {
        // Post-phase events and any other subtype stop here. As a result, every instanceof
        // RenderLivingEvent.Pre test inside bnmsr$execute is true whenever that method runs.
        if (!(event instanceof RenderLivingEvent.Pre)) {
            ci.cancel();
            return;
        }
        // Re-entry guard. A render started from inside bnmsr$execute can raise another render
        // event; the empty-skin renderer call near the end draws a whole player. The nested
        // handler sees the flag still set and cancels without drawing, so overlays are not drawn
        // recursively or twice.
        if (RenderOptimizer.INSIDE_BNMSR_RENDER.get()) {
            ci.cancel();
            return;
        }
        // The flag is set before the work and cleared in the finally block. An exception thrown
        // while a model is drawn therefore cannot leave it stuck at true, which would make every
        // later event cancel without drawing anything.
        RenderOptimizer.INSIDE_BNMSR_RENDER.set(true);
        try {
            // The level comes from the entity being rendered. It is used only later, to read the
            // world's map variables for the cataclysm check.
            bnmsr$execute(event, event.getEntity().m_9236_(), event.getEntity());
        } finally {
            RenderOptimizer.INSIDE_BNMSR_RENDER.set(false);
        }
        // Cancelling after our version has run keeps the target's own body from adding a second
        // copy of the same overlays.
        ci.cancel();
    }

    /**
     * Works in two phases. First it decides which renderer layers to hide from the helmet stack
     * and the player variables; then it draws overlay models. It returns early for a null entity,
     * a non-player renderer, a renderer that implements KleidersIgnoreCancel, or full
     * invisibility. Each overlay follows the same order: fetch the cached model by its layer
     * location, copy the base model's pose into it, build the texture location, then call
     * RenderOptimizer.render with a label, the player, yaw, tick fraction, pose stack, a buffer
     * source and the packed light.
     */
    private static void bnmsr$execute(final RenderLivingEvent _event, final LevelAccessor world, final Entity _ent) {
        if (_ent == null)
            return;
        // Only player renderers take part, because both LayerHider2 and the base model need a
        // PlayerRenderer. Any other living-entity renderer leaves the event as it is.
        if (_event.getRenderer() instanceof PlayerRenderer playerRenderer) {
            // A renderer carrying this marker interface is skipped before any layer is hidden or
            // any model drawn.
            if (_event.getRenderer() instanceof KleidersIgnoreCancel)
                return;
            // These variables drive most of the branches below, including invisibility,
            // transformation, hair types, animation frame and the visual stages.
            NastyasMiracleStonesModModVariables.PlayerVariables _vars = PlayerVarsHelper.getVars(_ent);
            // Full invisibility cancels the pre event, so the normal player render is skipped too.
            // It returns before any layer is hidden or any overlay drawn, so nothing at all
            // appears for this player.
            if (_vars.full_invis) {
                if (_event instanceof RenderLivingEvent.Pre _pre) {
                    _pre.setCanceled(true);
                }
                return;
            } else {
                // A non-living entity falls back to the empty stack. That stack carries no tags,
                // so every tag test below is false for it.
                ItemStack helmetStack = _ent instanceof LivingEntity livingEntity
                        ? livingEntity.m_6844_(EquipmentSlot.HEAD)
                        : ItemStack.f_41583_;
                // True when the helmet has either mask tag. On its own it hides nothing; it only
                // counts together with HideSecondLayer in the next test.
                boolean _AOTHelmet = helmetStack.m_204117_(ItemTags.create(new ResourceLocation("forge:all_masks")))
                        || helmetStack.m_204117_(ItemTags.create(new ResourceLocation("forge:villains_masks")));
                // Java binds && tighter than ||, so this reads as ((mask or transformed) and
                // HideSecondLayer) or the second_layer_hide tag. Example: a helmet tagged
                // second_layer_hide hides 1 to 5 even with HideSecondLayer false, while a mask
                // worn with HideSecondLayer false hides nothing at this step.
                if ((_AOTHelmet || _vars.is_player_transformed) && _vars.HideSecondLayer
                        || helmetStack.m_204117_(ItemTags.create(new ResourceLocation("forge:second_layer_hide")))) {
                    // Hiding adds up across the tests that follow, and several of them name the
                    // same indices. Indices 1 to 5 come back for villain masks, and 10 and 11 for
                    // the arm tags, the mime helmet and the celesticat or qilin helmets. Hiding an
                    // index twice has no extra effect beyond the LayerHider2 call.
                    LayerHider2.hideLayers(playerRenderer, new int[]{1, 2, 3, 4, 5});
                }
                // The hide_head tag alone hides index 0, whatever the player variables hold.
                if (helmetStack.m_204117_(ItemTags.create(new ResourceLocation("forge:hide_head")))) {
                    LayerHider2.hideLayers(playerRenderer, new int[]{0});
                }
                // Either arm tag gives the same result: both arm layers are hidden together.
                if (helmetStack.m_204117_(ItemTags.create(new ResourceLocation("forge:hide_arms")))
                        || helmetStack.m_204117_(ItemTags.create(new ResourceLocation("forge:hide_full_arms")))) {
                    LayerHider2.hideLayers(playerRenderer, new int[]{10, 11});
                }// left and right arm layers
                // From here the helmet tests switch from tags to exact registered items through
                // PlayerVarsHelper.hasItemInSlot.
                if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.OMEGA_HELMET.get())) {
                    LayerHider2.hideLayers(playerRenderer, new int[]{6});
                }
                if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.MIME_HELMET.get())) {
                    LayerHider2.hideLayers(playerRenderer, new int[]{6, 7, 8, 9, 10, 11});
                }
                if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.CELESTICAT_HELMET.get()) || PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.QILIN_HELMET.get())) {
                    LayerHider2.hideLayers(playerRenderer, new int[]{8, 9, 10, 11});
                }
                // Villain masks hide 1 to 5 on their own, whatever HideSecondLayer holds. They
                // also hide 0 unless the stack has the villains_no_hide_head tag as well.
                if (helmetStack.m_204117_(ItemTags.create(new ResourceLocation("forge:villains_masks")))) {
                    LayerHider2.hideLayers(playerRenderer, new int[]{1, 2, 3, 4, 5});
                    if (!helmetStack.m_204117_(ItemTags.create(new ResourceLocation("forge:villains_no_hide_head")))) {
                        LayerHider2.hideLayers(playerRenderer, new int[]{0});
                    }
                }

                //From here on out - rendering models
                //================================

                RenderOptimizer.getContext();
                // Every value below comes from the same event, so all overlays share one pose
                // stack, buffer source, tick fraction and packed light.
                PoseStack _ps = _event.getPoseStack();
                MultiBufferSource _bufferSource = _event.getMultiBufferSource();
                float partialTicks = _event.getPartialTick();
                // The cast depends on player renderers drawing client players. headYaw is read
                // once here and passed to every render call below.
                AbstractClientPlayer _clientPlayer = (AbstractClientPlayer) _event.getEntity();
                float headYaw = _clientPlayer.m_146908_();
                int _light = _event.getPackedLight();
                if (false)
                    _light = 0xF000F0;

                // This must run before any copyModelPoses call. It poses the renderer's model for
                // this player and tick, and every overlay copies its pose from that base model.
                // Moved below the overlays, it would leave them drawn in a stale pose.
                RenderOptimizer.setupModelAnim(playerRenderer, _clientPlayer, partialTicks);
                // The base model is only read from after this point; each overlay gets its part
                // poses from it.
                PlayerModel _baseModel = playerRenderer.m_7200_();
                //Now rendering all models on a player


                //Morix
                if ((_vars.animation_frame > 4 || _vars.animation_frame == 0) &&
                        PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.MORIX_HELMET.get())) {
                    // getOrCreateModel is keyed by the layer location and given the constructor as
                    // a factory. Each model is built on first use and then reused on later frames.
                    Modelmorix _adjustedModel = RenderOptimizer.getOrCreateModel(Modelmorix.LAYER_LOCATION, Modelmorix::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/morix_t.png");
                    RenderType renderType = RenderType.m_110458_(texture);
                    // The lambda ignores its argument and always returns the buffer for the render
                    // type built just above. The model is drawn in that fixed render type rather
                    // than whatever the event's buffer source would pick.
                    RenderOptimizer.render(_adjustedModel, "morix", texture, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(renderType), _light);
                }
                //Chrysalis 6s
                if (_vars.animation_frame == 0 &&
                        PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.CHRYSALIS_6S_HELMET.get())) {
                    Modelchrysalis _adjustedModel = RenderOptimizer.getOrCreateModel(Modelchrysalis.LAYER_LOCATION, Modelchrysalis::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/chrysalis_doubleside.png");
                    RenderType renderType = RenderType.m_110473_(texture);
                    RenderOptimizer.render(_adjustedModel, "chrysalis", texture, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(renderType), _light);
                }
                //Carapace
                if ((_vars.animation_frame >= 5 || _vars.animation_frame == 0) &&
                        (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.CARAPACE_HELMET.get()) || PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.CARAPASE_6_S_HELMET.get()))) {
                    Modelcarapace _adjustedModel = RenderOptimizer.getOrCreateModel(Modelcarapace.LAYER_LOCATION, Modelcarapace::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/carapace_translucent.png");
                    RenderType renderType = RenderType.m_110458_(texture);
                    RenderOptimizer.render(_adjustedModel, "carapace", texture, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(renderType), _light);
                }
                // Anim Jade Turtle
                if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.CHEST, NastyasMiracleStonesModModItems.JADE_TURTLE_CHESTPLATE.get())) {
                    Modeljade_turtle _adjustedModel = RenderOptimizer.getOrCreateModel(Modeljade_turtle.LAYER_LOCATION, Modeljade_turtle::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    ResourceLocation texture;
                    if (_vars.animation_frame == 0) {
                        texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/jade_turtle.png");
                    } else if (_vars.animation_frame == 99) {
                        texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/jade_turtle_guardian.png");
                    } else if (_vars.animation_frame <= 9 && _vars.animation_frame > 0) {
                        texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/jade_turtle_" + Math.round(_vars.animation_frame) + ".png");
                    } else {
                        texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/jade_turtle.png");
                    }
                    // The label includes the full texture location, so each animation texture gets
                    // a label of its own. Unlike the overlays above, this one is drawn through the
                    // event's buffer source directly.
                    RenderOptimizer.render(_adjustedModel, "jade_turtle_" + texture, texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                }
                //Legs Exoskeleton
                if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.LEGS, NastyasMiracleStonesModModItems.WHITE_LEGS_EXOSKELETON_LEGGINGS.get())) {
                    Modellegs_exoskeleton _adjustedModel = RenderOptimizer.getOrCreateModel(Modellegs_exoskeleton.LAYER_LOCATION, Modellegs_exoskeleton::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/legs_exoskeleton_white.png");
                    RenderOptimizer.render(_adjustedModel, "legs_exo_white", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                } else if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.LEGS, NastyasMiracleStonesModModItems.BLACK_LEGS_EXOSKELETON_LEGGINGS.get())) {
                    Modellegs_exoskeleton _adjustedModel = RenderOptimizer.getOrCreateModel(Modellegs_exoskeleton.LAYER_LOCATION, Modellegs_exoskeleton::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/legs_exoskeleton_black.png");
                    RenderOptimizer.render(_adjustedModel, "legs_exo_black", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                }
                // The first glasses helmet is tested before the second, so at most one glasses
                // model is drawn, using a render type built from its own texture.
                if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.GABRIEL_6_S_CLOTHES_HELMET.get())) {
                    Modelgabriel5s_clothes_glasses _adjustedModel = RenderOptimizer.getOrCreateModel(Modelgabriel5s_clothes_glasses.LAYER_LOCATION, Modelgabriel5s_clothes_glasses::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/gabriel5s_clothes_glasses.png");
                    RenderType renderType = RenderType.m_110473_(texture);
                    RenderOptimizer.render(_adjustedModel, "gabriel_glasses", texture, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(renderType), _light);
                } else if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.NATHALIE_CLOTHES_HELMET.get())) {
                    Modelnathalie_glasses _adjustedModel = RenderOptimizer.getOrCreateModel(Modelnathalie_glasses.LAYER_LOCATION, Modelnathalie_glasses::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/nathalie_glasses.png");
                    RenderType renderType = RenderType.m_110473_(texture);
                    RenderOptimizer.render(_adjustedModel, "nathalie_glasses", texture, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(renderType), _light);
                }
                //Illusory Cloak (unless the cloak is invisible)
                if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.CHEST, NastyasMiracleStonesModModItems.ILLUSORYCLOAK_CHESTPLATE.get())
                        && !_vars.invisible_cloak) {
                    Modelillusory_cloak _adjustedModel = RenderOptimizer.getOrCreateModel(Modelillusory_cloak.LAYER_LOCATION, Modelillusory_cloak::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/illusory_cloak.png");
                    RenderOptimizer.render(_adjustedModel, "illusory_cloak", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                }
                //Sunglasses
                if (_vars.sunglasss_equioed) {
                    Modelsunglasses_model _adjustedModel = RenderOptimizer.getOrCreateModel(Modelsunglasses_model.LAYER_LOCATION, Modelsunglasses_model::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/sunglasses_model.png");
                    RenderOptimizer.render(_adjustedModel, "sunglasses", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                }
                //! Render leg chain if player have one
                if (_vars.leg_chain) {
                    Modelleg_chain _adjustedModel = RenderOptimizer.getOrCreateModel(Modelleg_chain.LAYER_LOCATION, Modelleg_chain::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/leg_chain.png");
                    RenderOptimizer.render(_adjustedModel, "leg_chain", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                }
                //! Render beecloak if player equipped
                if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.BRAVE_BEE_HELMET.get())) {
                    Modelbrave_bee_cape _adjustedModel = RenderOptimizer.getOrCreateModel(Modelbrave_bee_cape.LAYER_LOCATION, Modelbrave_bee_cape::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/brave_bee.png");
                    RenderType renderType = RenderType.m_110482_(texture);
                    RenderOptimizer.render(_adjustedModel, "brave_bee_cape", texture, _clientPlayer, headYaw, partialTicks, _ps, bs -> _bufferSource.m_6299_(renderType), _light);
                }
                //! Render ubiquity cloak & eyes if player are.
                if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.UBIYQUITI_ALYA_HELMET.get())
                        || PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.UBYGUITI_MARINETTE_HELMET.get())) {
                    ModelUboquiti_Cape1 _adjustedModel = RenderOptimizer.getOrCreateModel(ModelUboquiti_Cape1.LAYER_LOCATION, ModelUboquiti_Cape1::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/ubyquiti_cape.png");
                    RenderType renderType = RenderType.m_110458_(texture);
                    RenderOptimizer.render(_adjustedModel, "ubyquiti_cape", texture, _clientPlayer, headYaw, partialTicks, _ps, bs -> _bufferSource.m_6299_(renderType), _light);
                    if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.UBIYQUITI_ALYA_HELMET.get())) {
                        ModelUboquiti_Alya_visor subModel = RenderOptimizer.getOrCreateModel(ModelUboquiti_Alya_visor.LAYER_LOCATION, ModelUboquiti_Alya_visor::new);
                        RenderOptimizer.copyModelPoses(_baseModel, subModel);
                        ResourceLocation subTexture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/uboquiti_alya.png");
                        // The visor has its own render type built from its own texture, separate
                        // from the cape's.
                        RenderType rType = RenderType.m_110431_(subTexture);
                        RenderOptimizer.render(subModel, "uboquiti_alya", subTexture, _clientPlayer, headYaw, partialTicks, _ps, bs -> _bufferSource.m_6299_(rType), _light);
                    }
                }
                //! Render oblivio outline if player are.
                if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.OBLIVIO_HELMET.get())) {
                    // The scale of 1.03 on each axis and the -0.015 shift are applied to the
                    // shared pose stack between this call and the one that closes the block. Both
                    // the outline and the teapot sub-model are drawn under them. Without the
                    // closing call, every overlay after this block would also be drawn scaled and
                    // shifted.
                    _ps.m_85836_();
                    _ps.m_85841_(1.03f, 1.03f, 1.03f);
                    _ps.m_85837_(0.0D, -0.015, 0.0D);
                    Modeloblivio_outline _adjustedModel = RenderOptimizer.getOrCreateModel(Modeloblivio_outline.LAYER_LOCATION, Modeloblivio_outline::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/oblivio_outline.png");
                    RenderOptimizer.render(_adjustedModel, "oblivio_outline", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    // The teapot is drawn only inside this helmet branch, so the teapot variable
                    // alone, without this helmet, draws nothing.
                    if (_vars.teapot_on_hand) {
                        Modellucky_charm_teapot_on_hand _subModel = RenderOptimizer.getOrCreateModel(Modellucky_charm_teapot_on_hand.LAYER_LOCATION, Modellucky_charm_teapot_on_hand::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _subModel);
                        ResourceLocation _loc = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/lucky_charm_teapot_on_hand.png");
                        RenderOptimizer.render(_subModel, "teapot", _loc, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    }
                    _ps.m_85849_();
                }
                // Hand shellter render if player have it
                if (_vars.hanb_shellter && _ent instanceof Player) {
                    Modelhand_shellter _adjustedModel = RenderOptimizer.getOrCreateModel(Modelhand_shellter.LAYER_LOCATION, Modelhand_shellter::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/shellter_on_hand.png");
                    RenderType renderType = RenderType.m_110431_(texture);
                    RenderOptimizer.render(_adjustedModel, "shellter_hand", texture, _clientPlayer, headYaw, partialTicks, _ps, (bs) -> _bufferSource.m_6299_(renderType), _light);
                }
                //Peacock masks
                if (_ent instanceof Player && helmetStack.m_204117_(ItemTags.create(new ResourceLocation("forge:peacock_masks")))) {
                    if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.MAYURA_HELMET.get())) {
                        Modelmayura _adjustedModel = RenderOptimizer.getOrCreateModel(Modelmayura.LAYER_LOCATION, Modelmayura::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/mayura_head.png");
                        RenderOptimizer.render(_adjustedModel, "mayura", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    } else if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.SHADOW_PAON_HELMET.get())) {
                        Modelshadow_paon _adjustedModel = RenderOptimizer.getOrCreateModel(Modelshadow_paon.LAYER_LOCATION, Modelshadow_paon::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/shadow_paon_t.png");
                        RenderOptimizer.render(_adjustedModel, "shadow_paon", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    } else if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.ANDREAL_HELMET.get())) {
                        Modelandreal _adjustedModel = RenderOptimizer.getOrCreateModel(Modelandreal.LAYER_LOCATION, Modelandreal::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/andreal_t.png");
                        RenderOptimizer.render(_adjustedModel, "andreal", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    } else if (PlayerVarsHelper.hasItemInSlot(_ent, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.AURELION_HELMET.get())) {
                        Modelaurelion _adjustedModel = RenderOptimizer.getOrCreateModel(Modelaurelion.LAYER_LOCATION, Modelaurelion::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/aurelion_t.png");
                        RenderOptimizer.render(_adjustedModel, "aurelion", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    }

                }

                // Cataclisme Visual If cataclism stage started
                if (NastyasMiracleStonesModModVariables.MapVariables.get(world).cataclism_visual && _vars.cataclysmStage <= 7 && _vars.cataclysmStage >= 1) {
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/cataclismeffect" + Math.round(_vars.cataclysmStage) + ".png");
                    RenderType renderType = RenderType.m_110458_(texture);
                    Modelcataclysm_player _adjustedModel = RenderOptimizer.getOrCreateModel(Modelcataclysm_player.LAYER_LOCATION, Modelcataclysm_player::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    RenderOptimizer.render(_adjustedModel, "cataclysm_" + _vars.cataclysmStage, texture, _clientPlayer, headYaw, partialTicks, _ps, bs -> _bufferSource.m_6299_(renderType), _light);
                }

// Forgive My Intrusion Visual Level 1-4
                boolean _FMI_Visual_Active = false;
                // Stage holds 0 until an effect is found. Effects are checked in order 1 to 4, and
                // the first one present wins even when several are active. Its level chooses the
                // texture and the stage read from that effect instance chooses the model.
                double _FMI_Visual_Lvl = 0;
                double _FMI_Visual_Stage = 0;
                if (_ent instanceof LivingEntity) {
                    if (((LivingEntity) _ent).m_21023_(NastyasMiracleStonesModModMobEffects.FORGIVE_MY_INTRUSION_1.get())) {
                        _FMI_Visual_Active = true;
                        _FMI_Visual_Lvl = 1.0;
                        // The stage is read from the same effect the line above found, so it
                        // refers to the active effect that set this level.
                        _FMI_Visual_Stage = ((LivingEntity) _ent).m_21124_(NastyasMiracleStonesModModMobEffects.FORGIVE_MY_INTRUSION_1.get()).m_19564_();
                    } else if (((LivingEntity) _ent).m_21023_(NastyasMiracleStonesModModMobEffects.FORGIVE_MY_INTRUSION_2.get())) {
                        _FMI_Visual_Active = true;
                        _FMI_Visual_Lvl = 2.0;
                        _FMI_Visual_Stage = ((LivingEntity) _ent).m_21124_(NastyasMiracleStonesModModMobEffects.FORGIVE_MY_INTRUSION_2.get()).m_19564_();
                    } else if (((LivingEntity) _ent).m_21023_(NastyasMiracleStonesModModMobEffects.FORGEVE_MY_INTRUSION_3.get())) {
                        _FMI_Visual_Active = true;
                        _FMI_Visual_Lvl = 3.0;
                        _FMI_Visual_Stage = ((LivingEntity) _ent).m_21124_(NastyasMiracleStonesModModMobEffects.FORGEVE_MY_INTRUSION_3.get()).m_19564_();
                    } else if (((LivingEntity) _ent).m_21023_(NastyasMiracleStonesModModMobEffects.FORGEVE_MY_INTRUSION_4.get())) {
                        _FMI_Visual_Active = true;
                        _FMI_Visual_Lvl = 4.0;
                        _FMI_Visual_Stage = ((LivingEntity) _ent).m_21124_(NastyasMiracleStonesModModMobEffects.FORGEVE_MY_INTRUSION_4.get()).m_19564_();
                    }
                }
                // The texture depends only on the level and the model only on the stage. Example:
                // a level-2 effect with stage 3 draws Modelfmi_3 with fmi_2.png. A stage outside 1
                // to 11, including 0, builds the texture but draws no model.
                if (_FMI_Visual_Active) {
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/fmi_" + Math.round(_FMI_Visual_Lvl) + ".png");
                    int stage = (int) Math.round(_FMI_Visual_Stage);
                    if (stage == 1) {
                        Modelfmi_1 _adjustedModel = RenderOptimizer.getOrCreateModel(Modelfmi_1.LAYER_LOCATION, Modelfmi_1::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "fmi_1", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    } else if (stage == 2) {
                        Modelfmi_2 _adjustedModel = RenderOptimizer.getOrCreateModel(Modelfmi_2.LAYER_LOCATION, Modelfmi_2::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "fmi_2", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    } else if (stage == 3) {
                        Modelfmi_3 _adjustedModel = RenderOptimizer.getOrCreateModel(Modelfmi_3.LAYER_LOCATION, Modelfmi_3::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "fmi_3", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    } else if (stage == 4) {
                        Modelfmi_4 _adjustedModel = RenderOptimizer.getOrCreateModel(Modelfmi_4.LAYER_LOCATION, Modelfmi_4::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "fmi_4", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    } else if (stage == 5) {
                        Modelfmi_5 _adjustedModel = RenderOptimizer.getOrCreateModel(Modelfmi_5.LAYER_LOCATION, Modelfmi_5::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "fmi_5", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    } else if (stage == 6) {
                        Modelfmi_6 _adjustedModel = RenderOptimizer.getOrCreateModel(Modelfmi_6.LAYER_LOCATION, Modelfmi_6::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "fmi_6", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    } else if (stage == 7) {
                        Modelfmi_7 _adjustedModel = RenderOptimizer.getOrCreateModel(Modelfmi_7.LAYER_LOCATION, Modelfmi_7::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "fmi_7", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    } else if (stage == 8) {
                        Modelfmi_8 _adjustedModel = RenderOptimizer.getOrCreateModel(Modelfmi_8.LAYER_LOCATION, Modelfmi_8::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "fmi_8", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    } else if (stage == 9) {
                        Modelfmi_9 _adjustedModel = RenderOptimizer.getOrCreateModel(Modelfmi_9.LAYER_LOCATION, Modelfmi_9::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "fmi_9", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    } else if (stage == 10) {
                        Modelfmi_10 _adjustedModel = RenderOptimizer.getOrCreateModel(Modelfmi_10.LAYER_LOCATION, Modelfmi_10::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "fmi_10", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    } else if (stage == 11) {
                        Modelfmi_11 _adjustedModel = RenderOptimizer.getOrCreateModel(Modelfmi_11.LAYER_LOCATION, Modelfmi_11::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "fmi_11", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    }
                }
                // Guiltriper Visual Stage
                if (_vars.guilt_visual_stage > 0) {
                    ResourceLocation texture = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/guiltrip_visual" + Math.round(_vars.guilt_visual_stage) + ".png");
                    Modelguiltrip_visual _adjustedModel = RenderOptimizer.getOrCreateModel(Modelguiltrip_visual.LAYER_LOCATION, Modelguiltrip_visual::new);
                    RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                    RenderOptimizer.render(_adjustedModel, "guilt_" + _vars.guilt_visual_stage, texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                }
                //Render player lay in capsula if it is
                if (_vars.lay_in_capsula) {
                    if (_event instanceof RenderLivingEvent.Pre _pre) {
                        _pre.setCanceled(true);
                    }
                    Modelplayer_lay_in_capsula _adjustedModel = RenderOptimizer.getOrCreateModel(Modelplayer_lay_in_capsula.LAYER_LOCATION, Modelplayer_lay_in_capsula::new);
                    ResourceLocation texture = _clientPlayer.m_108560_();
                    RenderOptimizer.render(_adjustedModel, "lay_capsula", texture, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    // This shift is not undone in this method. The steve-morph and hair draws that
                    // follow are therefore made on the same stack with the 0.3 offset on the y
                    // axis applied.
                    _ps.m_85837_(0.0, 0.3, 0.0);
                }
                //Render player on steve skin if it are true
                if (_vars.steve_morph) {
                    if (_event instanceof RenderLivingEvent.Pre _pre) {
                        _pre.setCanceled(true);
                    }
                    // Cached renderer with an empty skin
                    PlayerRenderer emptyRenderer = RenderOptimizer.getOrCreateEmptySkinRenderer(_clientPlayer);
                    // Drawn with the same pose stack, buffer source and light as the overlays, and
                    // under any pose-stack offset left by the capsule branch.
                    emptyRenderer.m_7392_(_clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                }
                // Render customized hairs if the current hair type is not none
                if ((_vars.is_player_transformed && !_vars.hair_transf_type.equals("none")) || (!_vars.is_player_transformed && !_vars.hair_type.equals("none"))) {
                    String _hair = _vars.is_player_transformed ? _vars.hair_transf_type : _vars.hair_type;
                    ResourceLocation _hairResource = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/" + _hair + ".png");
                    // The default texture path and render type are built once here and shared by
                    // most branches. The two branches that rename the texture build their own
                    // location and draw through the buffer source directly.
                    RenderType _hairRender = RenderType.m_234338_(_hairResource);
                    // Prefixes are tried from top to bottom and the first match wins. A value that
                    // matches no prefix draws no hair, even though the texture and render type
                    // were built.
                    if (_hair.startsWith("marinette")) {
                        Modelmarinette_hair _adjustedModel = RenderOptimizer.getOrCreateModel(Modelmarinette_hair.LAYER_LOCATION, Modelmarinette_hair::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "hair_" + _hair, _hairResource, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(_hairRender), _light);
                    } else if (_hair.startsWith("adrien")) {
                        Modeladrien_hair _adjustedModel = RenderOptimizer.getOrCreateModel(Modeladrien_hair.LAYER_LOCATION, Modeladrien_hair::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "hair_" + _hair, _hairResource, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(_hairRender), _light);
                    } else if (_hair.startsWith("ladynoir")) {
                        ModelLadynoir_hair _adjustedModel = RenderOptimizer.getOrCreateModel(ModelLadynoir_hair.LAYER_LOCATION, ModelLadynoir_hair::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "hair_" + _hair, _hairResource, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(_hairRender), _light);
                    } else if (_hair.startsWith("shadybug")) {
                        Modelshadybug_hair _adjustedModel = RenderOptimizer.getOrCreateModel(Modelshadybug_hair.LAYER_LOCATION, Modelshadybug_hair::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "hair_" + _hair, _hairResource, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(_hairRender), _light);
                    } else if (_hair.startsWith("claws_noir")) {
                        Modelclaws_noir_hair _adjustedModel = RenderOptimizer.getOrCreateModel(Modelclaws_noir_hair.LAYER_LOCATION, Modelclaws_noir_hair::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "hair_" + _hair, _hairResource, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(_hairRender), _light);
                    } else if (_hair.startsWith("alya")) {
                        Modelalya_hair _adjustedModel = RenderOptimizer.getOrCreateModel(Modelalya_hair.LAYER_LOCATION, Modelalya_hair::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "hair_" + _hair, _hairResource, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(_hairRender), _light);
                    } else if (_hair.startsWith("rena")) {
                        Modelrena_rouge_hair _adjustedModel = RenderOptimizer.getOrCreateModel(Modelrena_rouge_hair.LAYER_LOCATION, Modelrena_rouge_hair::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "hair_" + _hair, _hairResource, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(_hairRender), _light);
                    } else if (_hair.startsWith("nathalie")) {
                        Modelnathalie_hair _adjustedModel = RenderOptimizer.getOrCreateModel(Modelnathalie_hair.LAYER_LOCATION, Modelnathalie_hair::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "hair_" + _hair, _hairResource, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(_hairRender), _light);
                    } else if (_hair.startsWith("luka")) {
                        Modelluka_hair _adjustedModel = RenderOptimizer.getOrCreateModel(Modelluka_hair.LAYER_LOCATION, Modelluka_hair::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "hair_" + _hair, _hairResource, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(_hairRender), _light);
                    } else if (_hair.startsWith("lila")) {
                        Modellila_hair _adjustedModel = RenderOptimizer.getOrCreateModel(Modellila_hair.LAYER_LOCATION, Modellila_hair::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "hair_" + _hair, _hairResource, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(_hairRender), _light);
                    } else if (_hair.startsWith("gabriel")) {
                        Modelgabriel_hair _adjustedModel = RenderOptimizer.getOrCreateModel(Modelgabriel_hair.LAYER_LOCATION, Modelgabriel_hair::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "hair_" + _hair, _hairResource, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(_hairRender), _light);
                    } else if (_hair.startsWith("chloe")) {
                        Modelchloe_hair _adjustedModel = RenderOptimizer.getOrCreateModel(Modelchloe_hair.LAYER_LOCATION, Modelchloe_hair::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        // replace removes every "chloe_" in the value, not only the leading one. A
                        // value such as chloe_x loads chloe_hair_x.png, while the label keeps the
                        // full value.
                        String vName = _hair.replace("chloe_", "");
                        ResourceLocation hairLoc = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/chloe_hair_" + vName + ".png");
                        RenderOptimizer.render(_adjustedModel, "hair_" + _hair, hairLoc, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    } else if (_hair.startsWith("vesperia")) {
                        Modelvesperia_hair _adjustedModel = RenderOptimizer.getOrCreateModel(Modelvesperia_hair.LAYER_LOCATION, Modelvesperia_hair::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        // The same renaming applies to this prefix: a value such as vesperia_x
                        // loads vesperia_hair_x.png, drawn through the event's buffer source.
                        String vName = _hair.replace("vesperia_", "");
                        ResourceLocation hairLoc = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/vesperia_hair_" + vName + ".png");
                        RenderOptimizer.render(_adjustedModel, "hair_" + _hair, hairLoc, _clientPlayer, headYaw, partialTicks, _ps, _bufferSource, _light);
                    } else if (_hair.startsWith("felix")) {
                        // Back to the shared texture and render type.
                        Modelfelix_hairs _adjustedModel = RenderOptimizer.getOrCreateModel(Modelfelix_hairs.LAYER_LOCATION, Modelfelix_hairs::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "hair_" + _hair, _hairResource, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(_hairRender), _light);
                    } else if (_hair.startsWith("mayura")) {
                        // Last prefix tested, so it is reached only when no earlier prefix
                        // matched.
                        Modelmayura_hairs _adjustedModel = RenderOptimizer.getOrCreateModel(Modelmayura_hairs.LAYER_LOCATION, Modelmayura_hairs::new);
                        RenderOptimizer.copyModelPoses(_baseModel, _adjustedModel);
                        RenderOptimizer.render(_adjustedModel, "hair_" + _hair, _hairResource, _clientPlayer, headYaw, partialTicks, _ps, b -> _bufferSource.m_6299_(_hairRender), _light);
                    }
                }
            }
        }
    }
}
