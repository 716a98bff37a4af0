// Stand-in for Kleiders' player renderer with a replaced skin, and its helper that hides pieces of a player model.
package com.kleiders.kleidersplayerrenderer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;

public class KleidersSkinRenderer extends PlayerRenderer implements KleidersIgnoreCancel {
    private final ResourceLocation skin;

    public KleidersSkinRenderer(EntityRendererProvider.Context context, boolean slim, ResourceLocation skin) {
        super(context, slim);
        this.skin = skin;
    }

    @Override public ResourceLocation m_5478_(AbstractClientPlayer player) { return skin; }
    public void clearLayers() { f_115291_.clear(); }

    /** Pieces: 0 head, 1 hat, 2 jacket, 3 left sleeve, 4 right sleeve, 5 left pants, 6 body, 7 right pants,
     *  8 right leg, 9 left leg, 10 left arm, 11 right arm. */
    public static void hidePlayerModelPiece(PlayerModel<?> model, int piece) {
        ModelPart[] pieces = {model.f_102808_, model.f_102809_, model.f_103378_, model.f_103374_, model.f_103375_, model.f_103376_,
                model.f_102810_, model.f_103377_, model.f_102813_, model.f_102814_, model.f_102812_, model.f_102811_};
        pieces[piece].f_104207_ = false;
    }
}
