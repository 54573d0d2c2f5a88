// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/** A player on the server side. */
public class ServerPlayer extends Player {
    /** The payloads this player's client was sent, as that client read them. */
    public final List<CustomPacketPayload> received = new ArrayList<>();

    public ServerPlayer(UUID uuid) {
        super(uuid);
    }

    /** This player starts seeing the target, as when it comes into view. */
    public void startTracking(Entity target) {
        if (target.getTrackers().add(this)) NeoForge.EVENT_BUS.post(new PlayerEvent.StartTracking(this, target));
    }
}
