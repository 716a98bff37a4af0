// Stand-in for Blaze3D's BufferBuilder: counts the vertices it is given.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class BufferBuilder implements VertexConsumer {
    public int vertices;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices = 0; }
    /**
     * Drops the position, which Blaze3D writes into the buffer.
     */
    @Override public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { return this; }
    @Override public VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }
    @Override public void m_5752_() { vertices++; }
}
