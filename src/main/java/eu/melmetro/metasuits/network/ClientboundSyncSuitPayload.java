/*
 * Carries one player's equipped suit name and armor-hiding flag, keyed by the player's UUID, from
 * the server to the clients tracking that player. The codec writes the UUID, then the name string,
 * then the boolean, and reads them back in that same order, so any change to the fields must be
 * made in both lambdas.
 */
package eu.melmetro.metasuits.network;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ClientboundSyncSuitPayload(UUID playerUUID, String suitName, boolean hideArmor) implements CustomPacketPayload {
    
    public static final CustomPacketPayload.Type<ClientboundSyncSuitPayload> TYPE = 
        new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("metasuits", "sync_suit"));
    
    public static final StreamCodec<FriendlyByteBuf, ClientboundSyncSuitPayload> STREAM_CODEC = StreamCodec.of(
        (buf, payload) -> {
            UUIDUtil.STREAM_CODEC.encode(buf, payload.playerUUID());
            buf.writeUtf(payload.suitName() != null ? payload.suitName() : "");
            buf.writeBoolean(payload.hideArmor());
        },
        buf -> new ClientboundSyncSuitPayload(
            UUIDUtil.STREAM_CODEC.decode(buf),
            buf.readUtf(),
            buf.readBoolean()
        )
    );
    
    /**
     * Turns a null suit name into an empty string, so neither decoded nor locally built payloads
     * ever hold null.
     */
    public ClientboundSyncSuitPayload {
        if (suitName == null) {
            suitName = "";
        }
    }
    
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
