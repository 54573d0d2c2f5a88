// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.player.Player;

/** A player as the client sees it, with its skin. */
public abstract class AbstractClientPlayer extends Player {
    private final PlayerSkin skin;

    protected AbstractClientPlayer(UUID uuid, PlayerSkin.Model model) {
        super(uuid);
        // The skin is fixed at construction; the game looks it up from the player's info, with a
        // default by UUID.
        this.skin = new PlayerSkin(model);
    }

    public PlayerSkin getSkin() { return skin; }
}
