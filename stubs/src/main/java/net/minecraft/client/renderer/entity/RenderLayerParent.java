// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

/** A renderer that holds a model and layers drawn over it. */
public interface RenderLayerParent<T extends Entity, M> {
    /**
     * The game's interface also gives the entity's texture.
     */
    M getModel();
}
