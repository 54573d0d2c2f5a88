/*
 * Tests the mod's start-up in the host. The first test checks the state that TestHost's one-time
 * load left behind: the metasuits folder with its textures subfolder, the sample farmer suit and
 * model, the suits loaded from them, the client texture built from the model, the attachment type,
 * both network channels and the inventory button. The second runs setup again over a library that
 * already holds a farmer.suit.json, to show existing samples are kept while missing ones are still
 * written.
 */
package eu.melmetro.metasuits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.melmetro.metasuits.manager.SuitManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

/** Job 1: the mod starts in the host. */
class StartTest {

    @Test
    void startCreatesTheFolderLoadsSuitsAndRegistersEverything() throws Exception {
        // START_DIR is the game directory that TestHost passed to the load, so the created folder
        // sits under it.
        Path dir = TestHost.START_DIR.resolve("metasuits");
        assertTrue(Files.isDirectory(dir.resolve("textures")));
        // The sample suit refers to the sample model by file name, and the model defines a right
        // arm part.
        assertTrue(Files.readString(dir.resolve("farmer.suit.json")).contains("farmer_body.model.json"));
        assertTrue(Files.readString(dir.resolve("farmer_body.model.json")).contains("right_arm"));
        // Exactly the sample suit and its model are loaded at start, in this order.
        assertEquals(List.of("farmer", "farmer_body"), TestHost.SUITS_AT_START);
        assertNotNull(Minecraft.getInstance().getTextureManager().getTexture(
                ResourceLocation.fromNamespaceAndPath("metasuits", "textures/dynamic/json_farmer_body.png")));
        assertNotNull(NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.fromNamespaceAndPath("metasuits", "equipped_suit")));
        assertTrue(NetworkRegistry.channels().containsAll(List.of(
                ResourceLocation.fromNamespaceAndPath("metasuits", "equip_suit"), ResourceLocation.fromNamespaceAndPath("metasuits", "sync_suit"))));
        // Client game events are registered: the inventory gets the suit button.
        Minecraft.getInstance().setScreen(new InventoryScreen(TestHost.singleplayer()));
        assertTrue(TestHost.labels().contains("👕"));
    }

    @Test
    void setupNeverOverwritesExistingSamples() throws Exception {
        Path dir = TestHost.library("farmer.suit.json", "{\"name\": \"mine\"}");
        // library has pointed the game paths at its own folder, so init writes the samples there,
        // next to the user's file.
        SuitManager.init();
        assertEquals("{\"name\": \"mine\"}", Files.readString(dir.resolve("farmer.suit.json")));
        // The missing sample model is still written even though the suit file was kept unchanged.
        assertTrue(Files.exists(dir.resolve("farmer_body.model.json")));
    }
}
