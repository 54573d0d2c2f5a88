// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.ResourceLocation;

/** A mod's own packet, identified by its type's id. */
public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    /** The id under which a payload is registered and sent. */
    record Type<T extends CustomPacketPayload>(ResourceLocation id) {
    }
}
