// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/** The player's own model; the stand-in gives slim skins the same arms as wide ones. */
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /**
     * Lacks the game's sleeve, jacket and pants layers.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
    }
}
