// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.network.chat.Component;

/** The player of this client, with its connection and the chat lines it was shown. */
public class LocalPlayer extends AbstractClientPlayer {
    public final ClientPacketListener connection;
    public final List<String> chat = new ArrayList<>();

    public LocalPlayer(UUID uuid, PlayerSkin.Model model, ClientPacketListener connection) {
        super(uuid, model);
        this.connection = connection;
    }

    public void sendSystemMessage(Component message) {
        // Only records the text; the game shows it in the chat window.
        chat.add(message.getString());
    }
}
