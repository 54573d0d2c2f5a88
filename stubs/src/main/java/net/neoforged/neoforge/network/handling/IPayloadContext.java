// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

/** What a payload handler is told: the player it concerns, and where to run its work. */
public interface IPayloadContext {
    /**
     * This stub returns nothing, where NeoForge returns a CompletableFuture.
     */
    void enqueueWork(Runnable task);

    Player player();
}
