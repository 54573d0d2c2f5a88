// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

/** A mesh with the size of the texture it is mapped on. */
public class LayerDefinition {
    private final MeshDefinition mesh;
    private final int textureWidth;
    private final int textureHeight;

    private LayerDefinition(MeshDefinition mesh, int textureWidth, int textureHeight) {
        this.mesh = mesh;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) {
        return new LayerDefinition(mesh, textureWidth, textureHeight);
    }

    /** Bakes each part's box and the UV rectangle of its front face on this texture size. */
    public ModelPart bakeRoot() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        mesh.parts.forEach((name, p) -> {
            float g = p.deformation().grow;
            float[] box = {
                p.x() - g, p.y() - g, p.z() - g, p.x() + p.w() + g, p.y() + p.h() + g, p.z() + p.d() + g,
                (float) (p.u() + p.d()) / textureWidth, (float) (p.v() + p.d()) / textureHeight,
                (float) (p.u() + p.d() + p.w()) / textureWidth, (float) (p.v() + p.d() + p.h()) / textureHeight
            };
            // Each part gets one box and no children, where the game's parts can hold several
            // cubes and nest.
            ModelPart part = new ModelPart(box, Map.of());
            part.x = p.px();
            part.y = p.py();
            part.z = p.pz();
            children.put(name, part);
        });
        return new ModelPart(null, children);
    }
}
