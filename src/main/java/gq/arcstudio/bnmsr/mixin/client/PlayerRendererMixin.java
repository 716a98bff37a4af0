package gq.arcstudio.bnmsr.mixin.client;

import com.kleiders.kleidersplayerrenderer.KleidersSkinRenderer;

import net.mcreator.nastyasmiraclestonesmod.PlayerVarsHelper;
import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModItems;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adjusts the player model in PlayerRenderer.setModelProperties. A redirected isSpectator call
 * reports false for the local player while that player is a spectator whose camera entity is a
 * SentiplayerEntity, so the model is set up as a normal player in that case. After the properties
 * are set, numbered model pieces are hidden through KleidersSkinRenderer.hidePlayerModelPiece
 * according to head-slot item tags, four specific helmets and the player's variables. These checks
 * only hide pieces, and the hides from different checks add up.
 */
@Mixin(PlayerRenderer.class)
public class PlayerRendererMixin {

    /**
     * With require = 0, Mixin does not fail to apply if no matching isSpectator call is found.
     */
    @Redirect(method = "setModelProperties", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/AbstractClientPlayer;isSpectator()Z"), require = 0)
    private boolean bnmsr$spoofIsSpectator(AbstractClientPlayer player) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null && mc.f_91074_ == player && mc.f_91074_.m_5833_() && mc.f_91075_ instanceof SentiplayerEntity) {
            return false;
        }
        // Other players, and the local player outside this camera state, get the real spectator
        // check.
        return player.m_5833_();
    }

    /**
     * After the model properties are set, hide skin layers and model parts for masks, helmets and transformations.
     */
    @Inject(method = "setModelProperties", at = @At("RETURN"))
    private void bnmsr$onSetModelProperties(AbstractClientPlayer player, CallbackInfo ci) {
        if (player == null) return;

        PlayerModel<?> playerModel = ((PlayerRenderer) (Object) this).m_7200_();

        // Holds the HideSecondLayer and is_player_transformed values used below.
        NastyasMiracleStonesModModVariables.PlayerVariables vars = PlayerVarsHelper.getVars(player);
        
        ItemStack headStack = player.m_6844_(EquipmentSlot.HEAD);
        // A transformed player counts as masked even with an empty head slot.
        boolean isMask = (headStack.m_204117_(ItemTags.create(new ResourceLocation("forge:all_masks"))) ||
                headStack.m_204117_(ItemTags.create(new ResourceLocation("forge:villains_masks"))) ) ||
                vars.is_player_transformed;
        // Because && binds tighter than ||, a head item tagged second_layer_hide hides pieces 1 to
        // 5 whatever isMask and HideSecondLayer are; a mask alone hides them only when
        // HideSecondLayer is set.
        if (isMask && vars.HideSecondLayer || headStack.m_204117_(ItemTags.create(new ResourceLocation("forge:second_layer_hide")))) {
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 1);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 2);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 3);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 4);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 5);
        }

        
        // The hide_head tag hides piece 0.
        if (headStack.m_204117_(ItemTags.create(new ResourceLocation("forge:hide_head")))) {
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 0);
        }

        // Either arm tag hides pieces 10 and 11.
        if (headStack.m_204117_(ItemTags.create(new ResourceLocation("forge:hide_arms"))) ||
            headStack.m_204117_(ItemTags.create(new ResourceLocation("forge:hide_full_arms")))) {
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 10);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 11);
        }

        // This helmet hides piece 6 only.
        if (PlayerVarsHelper.hasItemInSlot(player, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.OMEGA_HELMET.get())) {
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 6);
        }

        // This helmet hides every piece from 6 to 11.
        if (PlayerVarsHelper.hasItemInSlot(player, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.MIME_HELMET.get())) {
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 6);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 7);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 8);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 9);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 10);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 11);
        }

        // Either helmet hides pieces 8 to 11.
        if (PlayerVarsHelper.hasItemInSlot(player, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.CELESTICAT_HELMET.get()) ||
            PlayerVarsHelper.hasItemInSlot(player, EquipmentSlot.HEAD, NastyasMiracleStonesModModItems.QILIN_HELMET.get())) {
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 8);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 9);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 10);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 11);
        }
        
        // A villains mask hides pieces 1 to 5 even when HideSecondLayer is off, so it goes further
        // than the isMask branch above.
        if (headStack.m_204117_(ItemTags.create(new ResourceLocation("forge:villains_masks")))) {
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 1);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 2);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 3);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 4);
            KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 5);
            // Piece 0 stays visible only when the item also carries the villains_no_hide_head tag.
            if (!headStack.m_204117_(ItemTags.create(new ResourceLocation("forge:villains_no_hide_head")))) {
                KleidersSkinRenderer.hidePlayerModelPiece(playerModel, 0);
            }
        }
    }
}
