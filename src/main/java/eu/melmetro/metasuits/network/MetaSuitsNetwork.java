package eu.melmetro.metasuits.network;

import eu.melmetro.metasuits.attachment.MetaSuitAttachment;
import eu.melmetro.metasuits.client.ClientSuitHolder;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class MetaSuitsNetwork {
    
    /**
     * optional() lets the connection go ahead even when the other side has not registered the
     * "metasuits" channel.
     */
    public static void register(RegisterPayloadHandlersEvent event) {
        // Register packets with the payload registrar
        PayloadRegistrar registrar = event.registrar("metasuits")
                .optional();
        
        // Register client-to-server payloads via payload handler
        registrar.playToServer(
                ServerboundEquipSuitPayload.TYPE,
                ServerboundEquipSuitPayload.STREAM_CODEC,
                (payload, context) -> {
                    // Handle equipping suit on server side
                    context.enqueueWork(() -> {
                        // Only a server player gets data stored; any other sender is ignored.
                        if (context.player() instanceof ServerPlayer player) {
                            // Store the suit name in format "suitname:hideArmor"
                            String suitData = payload.suitName() + ":" + payload.hideArmor();
                            // Stored as one string, e.g. name "iron" with hideArmor true gives
                            // "iron:true".
                            player.setData(MetaSuitAttachment.EQUIPPED_SUIT.get(), suitData);
                            
                            // Broadcast the change to nearby clients
                            PacketDistributor.sendToPlayersTrackingEntity(player, 
                                new ClientboundSyncSuitPayload(player.getUUID(), payload.suitName(), payload.hideArmor()));
                        }
                    });
                }
        );
        
        // Register server-to-client payloads via payload handler
        registrar.playToClient(
                ClientboundSyncSuitPayload.TYPE,
                ClientboundSyncSuitPayload.STREAM_CODEC,
                (payload, context) -> {
                    // Handle suit sync on client side
                    context.enqueueWork(() -> {
                        // Runs through enqueueWork on the client's main thread, not the network
                        // thread.
                        ClientSuitHolder.setPlayerSuit(payload.playerUUID(), payload.suitName(), payload.hideArmor());
                    });
                }
        );
    }
}
