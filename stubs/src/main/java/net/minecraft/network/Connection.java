// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.network;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * The client's link to a server: in memory for singleplayer, the channels that server registered,
 * and the server-side player when the server runs in this process (null otherwise).
 */
public record Connection(boolean memory, Set<ResourceLocation> serverChannels, ServerPlayer serverPlayer) {
    public boolean isMemoryConnection() { return memory; }
}
