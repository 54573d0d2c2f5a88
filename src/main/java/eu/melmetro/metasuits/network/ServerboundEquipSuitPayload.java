/*
 * Carries a client's request to equip a named suit, with a flag for hiding armor, to the server.
 * The codec writes the name and then the flag, and the decoder must read them in that same order.
 */
package eu.melmetro.metasuits.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ServerboundEquipSuitPayload(String suitName, boolean hideArmor) implements CustomPacketPayload {
    
    public static final CustomPacketPayload.Type<ServerboundEquipSuitPayload> TYPE =
        new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("metasuits", "equip_suit"));
    
    public static final StreamCodec<FriendlyByteBuf, ServerboundEquipSuitPayload> STREAM_CODEC = StreamCodec.of(
        (buf, payload) -> {
            buf.writeUtf(payload.suitName() != null ? payload.suitName() : "");
            buf.writeBoolean(payload.hideArmor());
        },
        buf -> new ServerboundEquipSuitPayload(buf.readUtf(), buf.readBoolean())
    );
    
    /**
     * Turns a null name into an empty string, so the server handler never receives null.
     */
    public ServerboundEquipSuitPayload {
        if (suitName == null) {
            suitName = "";
        }
    }
    
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
