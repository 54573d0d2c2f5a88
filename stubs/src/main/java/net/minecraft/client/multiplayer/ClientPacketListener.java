// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client.multiplayer;

import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;

/** The client side of the play connection. */
public class ClientPacketListener {
    private final Connection connection;

    public ClientPacketListener(Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() { return connection; }

    public boolean hasChannel(ResourceLocation id) {
        return connection.serverChannels().contains(id);
    }
}
