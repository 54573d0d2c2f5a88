// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.PlayerSkin;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The client: its player, the screen shown in a 427x240 GUI, textures and the player renderers. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public Screen screen;
    public final Font font = new Font();
    private final TextureManager textureManager = new TextureManager();
    private final Map<PlayerSkin.Model, PlayerRenderer> skinMap = new EnumMap<>(PlayerSkin.Model.class);

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    /** The player renderer of each skin model, made anew with each resource load. */
    public Map<PlayerSkin.Model, PlayerRenderer> getSkinMap() {
        return skinMap;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // The GUI size here is fixed at 427x240, while the game takes it from the window.
        if (screen != null) screen.init(this, 427, 240);
    }

    /** Leaves the world: listeners hear of it while the player is still there. */
    public void disconnect() {
        if (player != null) NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        player = null;
        setScreen(null);
    }
}
