package eu.melmetro.metasuits.event;

import eu.melmetro.metasuits.attachment.MetaSuitAttachment;
import eu.melmetro.metasuits.network.ClientboundSyncSuitPayload;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Sends a player's equipped suit to another player as soon as that player starts tracking them.
 */
@EventBusSubscriber(modid = "metasuits")
public class ServerGameEvents {

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // On vérifie que c'est un ServerPlayer qui suit un autre ServerPlayer
        if (event.getTarget() instanceof ServerPlayer targetPlayer && event.getEntity() instanceof ServerPlayer trackerPlayer) {
            // Any failure while reading or sending is swallowed, so tracking goes on without a
            // sync.
            try {
                // On récupère l'attachment MetaSuit
                String encoded = targetPlayer.getData(MetaSuitAttachment.EQUIPPED_SUIT.get());
                // An empty or null value means no suit is equipped and nothing is sent.
                if (encoded != null && !encoded.isEmpty()) {
                    // Parse l'encoded : format "suitName" ou "suitName:hideArmor"
                    String suitName = encoded;
                    boolean hideArmor = false;

                    if (encoded.contains(":")) {
                        // The limit of 2 keeps everything after the first colon in the second
                        // part, so the suit name itself cannot contain a colon.
                        String[] parts = encoded.split(":", 2);
                        suitName = parts[0];
                        // Any text other than "true" (case-insensitive) gives false, e.g.
                        // "Iron:yes" hides nothing.
                        hideArmor = Boolean.parseBoolean(parts[1]);
                    }

                    // On renvoie au joueur qui vient de commencer à voir la cible
                    PacketDistributor.sendToPlayer(trackerPlayer,
                            new ClientboundSyncSuitPayload(targetPlayer.getUUID(), suitName, hideArmor));
                }
            } catch (Exception e) {
                // Ignore
            }
        }
    }
}
