// Stand-in for the host mod's LayerHider2: hides numbered pieces of a player renderer's model.
package net.mcreator.nastyasmiraclestonesmod;

import com.kleiders.kleidersplayerrenderer.KleidersSkinRenderer;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;

public class LayerHider2 {
    public static void hideLayers(PlayerRenderer renderer, int[] pieces) {
        for (int piece : pieces) KleidersSkinRenderer.hidePlayerModelPiece(renderer.m_7200_(), piece);
    }
}
