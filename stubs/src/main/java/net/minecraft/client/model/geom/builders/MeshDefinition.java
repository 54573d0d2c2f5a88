// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.Map;

/** The named parts of a model before baking: each one box with its texture offset and pivot. */
public class MeshDefinition {
    final Map<String, Part> parts = new LinkedHashMap<>();

    /** A box at (x, y, z) of w*h*d pixels around the pivot (px, py, pz), textured from (u, v). */
    record Part(int u, int v, float x, float y, float z, int w, int h, int d, CubeDeformation deformation, float px, float py, float pz) {
    }

    public void addPart(String name, int u, int v, float x, float y, float z, int w, int h, int d, CubeDeformation deformation, float px, float py, float pz) {
        parts.put(name, new Part(u, v, x, y, z, w, h, d, deformation, px, py, pz));
    }
}
