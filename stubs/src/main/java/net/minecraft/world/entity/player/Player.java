// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;

/** A player, on either side. */
public abstract class Player extends LivingEntity {
    protected Player(UUID uuid) {
        super(uuid);
    }
}
