// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Hands out a vertex buffer per render type. */
public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    /** Records each vertex as {x, y, z, u, v, nx, ny, nz}, per render type, in drawing order. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, List<float[]>> vertices = new LinkedHashMap<>();

        public Map<RenderType, List<float[]>> vertices() { return vertices; }

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            List<float[]> list = vertices.computeIfAbsent(type, key -> new ArrayList<>());
            return new VertexConsumer() {
                private float[] last() { return list.get(list.size() - 1); }

                public VertexConsumer addVertex(float x, float y, float z) {
                    list.add(new float[] { x, y, z, 0, 0, 0, 0, 0 });
                    return this;
                }

                // Color, overlay and light are dropped, where the game's buffers store them in
                // each vertex.
                public VertexConsumer setColor(int red, int green, int blue, int alpha) { return this; }

                public VertexConsumer setUv(float u, float v) {
                    last()[3] = u;
                    last()[4] = v;
                    return this;
                }

                public VertexConsumer setOverlay(int overlay) { return this; }

                public VertexConsumer setLight(int light) { return this; }

                public VertexConsumer setNormal(float x, float y, float z) {
                    last()[5] = x;
                    last()[6] = y;
                    last()[7] = z;
                    return this;
                }
            };
        }
    }
}
