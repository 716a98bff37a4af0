/*
 * Takes over a Forge living-entity render handler. At its head it cancels the original procedure
 * for every event, and runs its own logic only for Pre events, behind a reentrancy flag kept in
 * RenderOptimizer. The logic reads the entity's variables from PlayerVarsHelper and its head-slot
 * item, then decides whether a morph, a peacock skin or a clone skin applies. When one does, it
 * cancels the vanilla render wherever a replacement model takes over, picks a player renderer,
 * updates that renderer's animation and copies its model poses onto the cached morph model before
 * drawing. Models and skin renderers come from RenderOptimizer caches, while mob helmet morphs and
 * clones are drawn without any pose copying.
 */
package gq.arcstudio.bnmsr.mixin.render;

import com.kleiders.kleidersplayerrenderer.KleidersEntityRenderer;
import com.kleiders.kleidersplayerrenderer.KleidersIgnoreCancel;
import com.kleiders.kleidersplayerrenderer.KleidersSkinRenderer;

import gq.arcstudio.curios.util.RenderOptimizer;

import net.mcreator.nastyasmiraclestonesmod.PlayerVarsHelper;
import net.mcreator.nastyasmiraclestonesmod.client.model.ModelMonsieur_Glamor;
import net.mcreator.nastyasmiraclestonesmod.client.model.ModelMonsieur_Glamor_morph;
import net.mcreator.nastyasmiraclestonesmod.client.model.ModelReflekta;
import net.mcreator.nastyasmiraclestonesmod.client.model.ModelReflekta_morph_mob;
import net.mcreator.nastyasmiraclestonesmod.client.model.ModelSpectralLooter;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelclone_skin;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelclone_skin2;
import net.mcreator.nastyasmiraclestonesmod.client.model.Modelpeacock_eyes;
import net.mcreator.nastyasmiraclestonesmod.entity.TestCloneEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModAttributes;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModItems;
import net.mcreator.nastyasmiraclestonesmod.procedures.RenderReflektaNadLooterProcedure;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderLivingEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 本 mixin 以自身实现接管原版 [RenderReflektaNadLooterProcedure] 的渲染逻辑。
 */
@Pseudo
@Mixin(value = RenderReflektaNadLooterProcedure.class, remap = false)
public class RenderReflektaNadLooterProcedureMixin {
    /**
     * 接管原版渲染事件处理。
     *
     * @param event 渲染事件。
     * @param ci 回调信息。
     */
    @Inject(method = "onEventTriggered", at = @At("HEAD"), cancellable = true)
    private static void bnmsr$onEventTriggered(RenderLivingEvent event, CallbackInfo ci) {
        // 如果事件不是准备阶段，则自然无需担心原版代码向下执行，直接取消即可。
        if (!(event instanceof RenderLivingEvent.Pre)) {
            // Post and other non-Pre events do nothing here except stop the original procedure
            // body, because all the replacement drawing happens at the Pre stage.
            ci.cancel();
            return;
        }

        // 阻止递归。
        if (RenderOptimizer.INSIDE_BNMSR_RENDER.get()) {
            // A set flag means this event fired while our own rendering was still under way, for
            // example from a renderer invoked below. Skipping it prevents endless nesting, and the
            // original procedure is still cancelled.
            ci.cancel();
            return;
        }
        // The flag is set before any drawing, so a nested event fired by the renderers below hits
        // the check above.
        RenderOptimizer.INSIDE_BNMSR_RENDER.set(true);

        // The finally block clears the flag even if rendering throws; otherwise every later event
        // would be skipped as if it were nested.
        try {
            bnmsr$execute(event, event.getEntity());
        } finally {
            RenderOptimizer.INSIDE_BNMSR_RENDER.set(false);
        }

        // Cancelling on this path too means the original procedure never runs for any event,
        // whether or not this mixin drew anything.
        ci.cancel();
    }

    /**
     * 按头部装备与玩家变量渲染实体的变身形态与孔雀皮肤。
     *
     * @param event 渲染事件。
     * @param entity 待渲染实体。
     */
    private static void bnmsr$execute(RenderLivingEvent event, Entity entity) {
        // 参数校验。
        if (entity == null)
            return;

        var vars = PlayerVarsHelper.getVars(entity);
        // Non-living entities keep the empty stack, so the tag and item comparisons below simply
        // come out false and need no null checks.
        var EquipmentItem = ItemStack.f_41583_;
        if (entity instanceof LivingEntity living)
            EquipmentItem = living.m_6844_(EquipmentSlot.HEAD);
        // Peacock gear counts only for players, and an item in either forge tag is enough.
        boolean EquipmentIsPeacock = entity instanceof Player && (EquipmentItem.m_204117_(ItemTags.create(new ResourceLocation("forge:peacock_masks")))
                || EquipmentItem.m_204117_(ItemTags.create(new ResourceLocation("forge:peacock_unify"))));
        boolean EquipmentIsGlamor = EquipmentItem.m_41720_() == NastyasMiracleStonesModModItems.MONSIEUR_GLAMOR_HELMET.get();
        boolean EquipmentReflekta = EquipmentItem.m_41720_() == NastyasMiracleStonesModModItems.REFLEKTA_HELMET.get();

        // Either helmet alone sets Morph, which swaps in the empty-skin renderer below, but the
        // player model branches further down draw only from the vars flags.
        boolean Morph = vars.spectral_looter_ghost || vars.ReflektaMorph || vars.GlamorMorph || EquipmentIsGlamor || EquipmentReflekta;
        var peacock_skin = EquipmentIsPeacock && vars.peacock_skin;
        // For example, a zombie with no helmet that is not a TestCloneEntity gives false and
        // returns here, leaving the Pre event uncancelled so vanilla rendering proceeds.
        var skin_set = Morph || peacock_skin || entity instanceof TestCloneEntity;

        if (!skin_set)
            return;

        // Kleiders引用
        var kleider_context = RenderOptimizer.getContext();

        // These values are captured once, so every layer drawn below shares the same pose stack,
        // buffers, light, yaw and partial tick.
        final var poseStack = event.getPoseStack();
        final var bufferSource = event.getMultiBufferSource();
        final var packedLight = event.getPackedLight();
        final var yaw = entity.m_146908_();
        final var partialRenderTick = event.getPartialTick();

        // 选出用于动画更新与姿态复制的渲染器：变身时使用空皮肤渲染器，否则使用事件中的玩家渲染器。
        Object renderer_variation = null;
        // Renderers marked KleidersIgnoreCancel are passed over; renderer_variation then stays
        // null and no animation update happens.
        if (event.getRenderer() instanceof PlayerRenderer r && !(r instanceof KleidersIgnoreCancel)) {
            if (Morph) {
                // 变身时取消原版玩家渲染。
                if (event instanceof RenderLivingEvent.Pre pre)
                    pre.setCanceled(true);
                // 接着在自定义的皮肤渲染器上覆写渲染。
                var p_renderer = RenderOptimizer.getOrCreateEmptySkinRenderer(entity);
                // The cached empty-skin renderer has its layers cleared each time, before it draws
                // the player in place of the cancelled vanilla render.
                p_renderer.clearLayers();
                p_renderer.m_7392_((AbstractClientPlayer) entity, yaw,
                        partialRenderTick, poseStack, bufferSource, packedLight);
                renderer_variation = p_renderer;
            } else renderer_variation = r;
        }
        // 动画更新
        if(renderer_variation != null && entity instanceof AbstractClientPlayer player) {
            // The animation is set up on the chosen renderer, so its model holds this frame's limb
            // poses; copyModelPoses reads those poses below.
            RenderOptimizer.setupModelAnim((PlayerRenderer) renderer_variation, player, partialRenderTick);
        }

        { // 渲染
            if (vars.spectral_looter_ghost) {
                if (event.getRenderer() instanceof PlayerRenderer r && !(r instanceof KleidersIgnoreCancel)) {
                    var location = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/spectrallooter_ghost.png");
                    var model = RenderOptimizer.<ModelSpectralLooter>getOrCreateModel(ModelSpectralLooter.LAYER_LOCATION, ModelSpectralLooter::new);
                    // The cast cannot fail here because this branch repeats the renderer check
                    // that assigned renderer_variation above.
                    RenderOptimizer.copyModelPoses(((PlayerRenderer) renderer_variation).m_7200_(), model);
                    RenderOptimizer.render(model, "spectral_looter", location,
                            entity, yaw, partialRenderTick, poseStack, bufferSource, packedLight);
                }
            }
        }

        if (entity instanceof Player) {
            // ReflektaMorph takes precedence over GlamorMorph, so a player with both flags set
            // shows only Reflekta. The spectral looter model above is drawn independently and can
            // stack with either.
            if (vars.ReflektaMorph) {
                if (event.getRenderer() instanceof PlayerRenderer r && !(r instanceof KleidersIgnoreCancel)) {
                    var location = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/reflekta.png");
                    var model = RenderOptimizer.<ModelReflekta>getOrCreateModel(ModelReflekta.LAYER_LOCATION, ModelReflekta::new);
                    RenderOptimizer.copyModelPoses(((PlayerRenderer) renderer_variation).m_7200_(), model);
                    RenderOptimizer.render(model, "reflekta", location,
                            entity, yaw, partialRenderTick, poseStack, bufferSource, packedLight);
                }
            } else {
                if (vars.GlamorMorph) {
                    if (event.getRenderer() instanceof PlayerRenderer r && !(r instanceof KleidersIgnoreCancel)) {
                        var location = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/monsieur_glamor.png");
                        var model = RenderOptimizer.<ModelMonsieur_Glamor>getOrCreateModel(ModelMonsieur_Glamor.LAYER_LOCATION, ModelMonsieur_Glamor::new);
                        RenderOptimizer.copyModelPoses(((PlayerRenderer) renderer_variation).m_7200_(), model);
                        RenderOptimizer.render(model, "glamor", location,
                                entity, yaw, partialRenderTick, poseStack, bufferSource, packedLight);
                    }
                }
            }
        } else {
            // For non-players the Glamor helmet is tested before the Reflekta helmet, and only Mob
            // instances are cancelled and redrawn.
            if (EquipmentItem.m_41720_() == NastyasMiracleStonesModModItems.MONSIEUR_GLAMOR_HELMET.get()) {
                // Entities already drawn by a KleidersEntityRenderer are skipped. This matters
                // because the Reflekta branch below draws through such renderers.
                if (!(event.getRenderer() instanceof KleidersEntityRenderer)) {
                    if (entity instanceof Mob mob) {
                        if (event instanceof RenderLivingEvent.Pre pre)
                            pre.setCanceled(true);
                        var model_glamor = RenderOptimizer.<ModelMonsieur_Glamor_morph>getOrCreateModel(ModelMonsieur_Glamor_morph.LAYER_LOCATION, ModelMonsieur_Glamor_morph::new);
                        var location = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/monsieur_glamor.png");
                        RenderOptimizer.render(model_glamor, "monsieur_glamor_morph", location,
                                mob, yaw, partialRenderTick, poseStack, bufferSource, packedLight);
                    }
                }
            } else {
                if (EquipmentItem.m_41720_() == NastyasMiracleStonesModModItems.REFLEKTA_HELMET.get()) {
                    if (!(event.getRenderer() instanceof KleidersEntityRenderer)) {
                        if (entity instanceof Mob mob) {
                            if (event instanceof RenderLivingEvent.Pre pre)
                                pre.setCanceled(true);
                            var model = RenderOptimizer.<ModelReflekta_morph_mob>getOrCreateModel(ModelReflekta_morph_mob.LAYER_LOCATION, ModelReflekta_morph_mob::new);
                            var location = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/reflekta.png");
                            // Unlike the cached models, a new KleidersEntityRenderer is built on
                            // every frame from the shared Kleiders context.
                            new KleidersEntityRenderer(kleider_context, location, model)
                                    .m_7392_(mob, yaw,
                                            event.getPartialTick(), poseStack, bufferSource, packedLight);
                        }
                    }
                }
            }
        }

        if (entity instanceof Player && peacock_skin) {
            if (event.getRenderer() instanceof PlayerRenderer r && !(r instanceof KleidersIgnoreCancel)) {
                var playerModel = r.m_7200_();
                // Indices 0 through 11, all twelve, are hidden on the event renderer's own model
                // before the peacock skin renderer draws with the same pose and buffers.
                KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 6);
                KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 7);
                KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 8);
                KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 9);
                KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 10);
                KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 11);
                KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 0);
                KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 1);
                KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 2);
                KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 3);
                KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 4);
                KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 5);
                // skin render
                int skinLevel = (int) Math.round(vars.peacock_skin_pref);
                // Rounding picks the texture number: a peacock_skin_pref of 2.6 rounds to 3 and
                // gives peacock_skin3.png, while 0 or less is clamped to 1.
                var skin_loc = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/peacock_skin" + Math.max(1, skinLevel) + ".png");
                RenderOptimizer
                        .<AbstractClientPlayer>getOrCreateSkinRenderer(skin_loc, entity instanceof AbstractClientPlayer player && player.m_108564_().equals("slim"))
                        .m_7392_((AbstractClientPlayer) entity, yaw, partialRenderTick, poseStack, bufferSource, packedLight);
            }

            // eyes render, even skin not rendered
            int eyeLevel = Math.max(1, (int) Math.round(vars.peacock_eyes_pref));
            // For example, a peacock_eyes_pref of 0.4 rounds to 0, eyeLevel clamps to 1, and the
            // texture is peacock_eyes1.png. Unlike the skin, this path does not require the event
            // renderer check before computing the texture.
            var eyes_loc = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/peacock_eyes" + Math.max(1, eyeLevel) + ".png");
            // oculus 为真时以眼睛模型渲染，否则以皮肤渲染器叠加眼睛贴图
            if (vars.oculus) {
                // 准备眼睛所用的渲染类型
                var block_layer = RenderType.m_110431_(eyes_loc);
                if (event.getRenderer() instanceof PlayerRenderer r && !(r instanceof KleidersIgnoreCancel)) {
                    var model = RenderOptimizer.<Modelpeacock_eyes>getOrCreateModel(Modelpeacock_eyes.LAYER_LOCATION, Modelpeacock_eyes::new);
                    // renderer_variation is non-null here because this branch repeats the renderer
                    // check that set it: the empty-skin renderer when morphed, otherwise r.
                    RenderOptimizer.copyModelPoses(((PlayerRenderer) renderer_variation).m_7200_(), model);
                    // The name string carries the eye level, so each texture level is passed under
                    // its own name.
                    RenderOptimizer.<Modelpeacock_eyes>render(model, "peacock_eyes_" + eyeLevel, eyes_loc,
                            entity, yaw, partialRenderTick, poseStack, (requestedType) -> bufferSource.m_6299_(block_layer), packedLight);
                }
            } else {
                if (event.getRenderer() instanceof PlayerRenderer r && !(r instanceof KleidersIgnoreCancel)) {
                    // Without oculus the eyes go through a skin renderer keyed by the eye texture
                    // and the player's slim flag, drawing over the player much as the skin does.
                    RenderOptimizer
                            .<AbstractClientPlayer>getOrCreateSkinRenderer(eyes_loc, entity instanceof AbstractClientPlayer player && player.m_108564_().equals("slim"))
                            .m_7392_((AbstractClientPlayer) entity, yaw, partialRenderTick, poseStack, bufferSource, packedLight);
                }
            }
        } else {
            if (entity instanceof TestCloneEntity p) {
                // A clone is drawn only when its head item carries a peacock tag and m_21205_
                // holds the closed peacock fan.
                if ((EquipmentItem.m_204117_(ItemTags.create(new ResourceLocation("forge:peacock_masks")))
                        || EquipmentItem.m_204117_(ItemTags.create(new ResourceLocation("forge:peacock_unify"))))
                        && p.m_21205_().m_41720_() == NastyasMiracleStonesModModItems.PEACOCK_FAN_1_CLOSED.get()) {
                    // Skin and eye levels come from the clone's attributes rather than from player
                    // variables, and are rounded and clamped to at least 1 just as for players.
                    var cloneSkin = p.m_21133_(NastyasMiracleStonesModModAttributes.PEACOCKCLONESKIN.get());
                    var eyeLevel = p.m_21133_(NastyasMiracleStonesModModAttributes.PEACOCKCLONEEYE.get());
                    if (!(event.getRenderer() instanceof KleidersEntityRenderer)) {
                        if ((Object) p instanceof Mob mob) {
                            {
                                int skinLevel = Math.max(1, (int) Math.round(cloneSkin));
                                var loc = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/peacock_skin" + Math.max(1, skinLevel) + ".png");
                                var model = RenderOptimizer.<Modelclone_skin2>getOrCreateModel(Modelclone_skin2.LAYER_LOCATION, Modelclone_skin2::new);
                                // No setCanceled is called in the clone branch, so the clone's own
                                // render still happens and the skin and eye models are added to
                                // it.
                                RenderOptimizer.render(model, "clone_skin2_" + skinLevel, loc,
                                        mob, yaw, partialRenderTick, poseStack, bufferSource, packedLight);
                            }
                            {
                                int eyes = Math.max(1, (int) Math.round(eyeLevel));
                                var loc = new ResourceLocation("nastyas_miracle_stones_mod:textures/entities/peacock_eyes" + Math.max(1, eyes) + ".png");
                                var model = RenderOptimizer.<Modelclone_skin>getOrCreateModel(Modelclone_skin.LAYER_LOCATION, Modelclone_skin::new);
                                RenderOptimizer.render(model, "clone_skin_" + eyes, loc,
                                        mob, yaw, partialRenderTick, poseStack, bufferSource, packedLight);
                            }
                        }
                    }
                }
            }
        }
    }
}
