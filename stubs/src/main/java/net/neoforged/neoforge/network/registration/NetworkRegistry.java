// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * The registered payloads of each direction, and their delivery between the one client and the
 * server of this process: every payload is written with its codec and read back before its handler runs.
 */
public final class NetworkRegistry {
    static final Map<ResourceLocation, Registration<?>> TO_SERVER = new HashMap<>();
    static final Map<ResourceLocation, Registration<?>> TO_CLIENT = new HashMap<>();

    private record Registration<T extends CustomPacketPayload>(StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean optional) {
    }

    private record Context(Player player) implements IPayloadContext {
        public void enqueueWork(Runnable task) { task.run(); }
    }

    static <T extends CustomPacketPayload> void register(Map<ResourceLocation, Registration<?>> direction, CustomPacketPayload.Type<T> type,
            StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean optional) {
        if (direction.putIfAbsent(type.id(), new Registration<>(codec, handler, optional)) != null) {
            throw new IllegalStateException("Payload " + type.id() + " is already registered");
        }
    }

    /** The channels that a server with these payloads offers its clients. */
    public static Set<ResourceLocation> channels() {
        Set<ResourceLocation> ids = new HashSet<>(TO_SERVER.keySet());
        ids.addAll(TO_CLIENT.keySet());
        return ids;
    }

    /** A client may join a server without these channels only when every one is optional. */
    public static boolean allOptional() {
        return TO_SERVER.values().stream().allMatch(Registration::optional) && TO_CLIENT.values().stream().allMatch(Registration::optional);
    }

    public static void sendToServer(CustomPacketPayload payload) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) throw new IllegalStateException("Not connected to a server");
        Connection connection = player.connection.getConnection();
        if (!connection.serverChannels().contains(payload.type().id())) {
            throw new UnsupportedOperationException("Payload " + payload.type().id() + " may not be sent to the server: it has no such channel");
        }
        Registration<CustomPacketPayload> registration = find(TO_SERVER, payload);
        registration.handler().handle(transmit(registration, payload), new Context(connection.serverPlayer()));
    }

    /** The player's client reads the payload; the client of this process also handles it. */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        Registration<CustomPacketPayload> registration = find(TO_CLIENT, payload);
        CustomPacketPayload received = transmit(registration, payload);
        player.received.add(received);
        LocalPlayer local = Minecraft.getInstance().player;
        if (local != null && local.connection.getConnection().serverPlayer() == player) {
            registration.handler().handle(received, new Context(local));
        }
    }

    @SuppressWarnings("unchecked")
    private static Registration<CustomPacketPayload> find(Map<ResourceLocation, Registration<?>> direction, CustomPacketPayload payload) {
        Registration<?> registration = direction.get(payload.type().id());
        if (registration == null) {
            throw new UnsupportedOperationException("Payload " + payload.type().id() + " is not registered for this direction");
        }
        return (Registration<CustomPacketPayload>) registration;
    }

    private static CustomPacketPayload transmit(Registration<CustomPacketPayload> registration, CustomPacketPayload payload) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buffer, payload);
        return registration.codec().decode(buffer);
    }
}
