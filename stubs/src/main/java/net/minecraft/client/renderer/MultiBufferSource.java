// Stand-in for Minecraft's MultiBufferSource. Its BufferSource records each model drawn into it, with the texture
// and render type it was drawn with, in place of a GPU.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.Model;

import org.joml.Matrix4f;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    record Draw(String model, String texture, String renderType) {
        @Override public String toString() { return model + " " + texture + " " + renderType; }
    }

    class BufferSource implements MultiBufferSource {
        public final List<Draw> draws = new ArrayList<>();

        @Override public VertexConsumer m_6299_(RenderType type) { return new Recorder(this, type); }
    }

    record Recorder(BufferSource source, RenderType type) implements VertexConsumer {
        public void draw(Model model) {
            source.draws.add(new Draw(model.getClass().getSimpleName(), String.valueOf(type.texture()), type.name()));
        }

        /**
         * Vertices are dropped; only whole-model draws are recorded.
         */
        @Override public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { return this; }
        @Override public VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }
        @Override public void m_5752_() {}
    }
}
