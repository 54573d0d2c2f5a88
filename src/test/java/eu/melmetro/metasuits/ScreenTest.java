/*
 * Tests the inventory's suit button and the selection screen it opens: layout, labels, selection
 * rules, scrolling, the hide-armor checkbox and refresh. The openSuitScreen helper logs a player
 * in, opens the inventory and presses the suit button, so every test starts on the selection
 * screen; selected reads back the client's comma list of chosen suits. Labels are read through
 * TestHost as the current screen's buttons in order, and frame renders one frame to read drawn
 * text. Composite suits show as one entry ending in "(Suit)", single items as a bracketed check
 * box followed by their slot.
 */
package eu.melmetro.metasuits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.melmetro.metasuits.attachment.MetaSuitAttachment;
import eu.melmetro.metasuits.client.ClientSuitHolder;
import eu.melmetro.metasuits.client.SuitSelectionScreen;
import eu.melmetro.metasuits.manager.SuitManager;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.Test;

/** Jobs 4 and 5: the inventory button and the suit selection screen. */
class ScreenTest {

    /** Logs a player in, opens the inventory and presses its suit button. */
    private static LocalPlayer openSuitScreen() {
        LocalPlayer player = TestHost.singleplayer();
        Minecraft.getInstance().setScreen(new InventoryScreen(player));
        Main.press("👕");
        return player;
    }

    private static String selected(LocalPlayer player) {
        return ClientSuitHolder.getPlayerSuit(player.getUUID());
    }

    @Test
    void inventoryButtonOpensTheSuitScreenOverTheInventory() {
        LocalPlayer player = TestHost.singleplayer();
        InventoryScreen inventory = new InventoryScreen(player);
        Minecraft.getInstance().setScreen(inventory);
        // The button is found by its label and must sit 150 right of and 60 below the inventory's
        // top-left corner, 20 pixels square.
        AbstractButton button = inventory.children().stream().filter(b -> b.getMessage().getString().equals("👕")).findFirst().orElseThrow();
        assertEquals(List.of(inventory.getGuiLeft() + 150, inventory.getGuiTop() + 60, 20, 20),
                List.of(button.getX(), button.getY(), button.getWidth(), button.getHeight()));
        button.onPress();
        assertInstanceOf(SuitSelectionScreen.class, Minecraft.getInstance().screen);
        // Back must return to the very inventory instance that opened the screen, not a new one.
        Main.press("Back");
        assertSame(inventory, Minecraft.getInstance().screen);
    }

    @Test
    void screenListsTheSuitsInEnglishAndEquipsThePressedOne() throws Exception {
        TestHost.library("farmer.suit.json", "{\"name\": \"farmer\", \"body\": \"farmer_body\"}", "farmer_body.json", "{\"type\": \"body\"}");
        LocalPlayer player = openSuitScreen();
        // The composite farmer suit and its body model are listed as separate entries, between the
        // fixed Unequip button at the top and the Hide armor, Back and Refresh buttons at the
        // bottom.
        assertEquals(List.of("Unequip", "👔 farmer (Suit)", "[  ] farmer_body (body)", "Hide armor", "Back", "Refresh"), TestHost.labels());
        assertTrue(TestHost.frame().texts().containsAll(List.of("MetaSuits", "Available suits")));
        assertTrue(TestHost.frame().texts().contains("Preview: No suit"));
        // Pressing the suit selects it and updates the preview text on the next frame.
        Main.press("farmer");
        assertEquals("farmer", selected(player));
        assertTrue(TestHost.frame().texts().contains("Preview: farmer"));
    }

    @Test
    void selectionRules() throws Exception {
        TestHost.library("c1.suit.json", "{\"head\": \"helm\"}", "c2.suit.json", "{\"body\": \"helm\"}", "textures/helm.png", "64x64",
                "hat_a.png", "64x64", "hat_b.png", "64x64", "shirt_a.png", "64x64", "cloak.png", "64x64", "scarf.png", "64x64");
        LocalPlayer player = openSuitScreen();
        // Each row is a button and the list expected afterwards: a composite replaces everything
        // and a second press clears it; single items pile up, but a new head item displaces the
        // old one, so hat_b after hat_a and shirt_a gives "shirt_a,hat_b"; pressing a selected
        // single removes it, and Unequip clears everything.
        String[][] steps = {
            {"c1", "c1"}, {"c2", "c2"}, {"c2", null}, {"hat_a", "hat_a"}, {"shirt_a", "hat_a,shirt_a"}, {"hat_b", "shirt_a,hat_b"},
            {"cloak", "shirt_a,hat_b,cloak"}, {"scarf", "shirt_a,hat_b,cloak,scarf"}, {"c1", "c1"}, {"hat_a", "hat_a"},
            {"hat_a", null}, {"cloak", "cloak"}, {"Unequip", null}};
        for (String[] step : steps) {
            Main.press(step[0]);
            assertEquals(step[1], selected(player), "after " + step[0]);
        }
    }

    @Test
    void labelsShowKindSlotAndSelection() throws Exception {
        TestHost.library("c1.suit.json", "{\"head\": \"helm\"}", "textures/helm.png", "64x64", "hat_a.png", "64x64", "cloak.png", "64x64");
        openSuitScreen();
        Main.press("hat_a");
        Main.press("cloak");
        // hat_a and cloak are ticked; cloak shows no slot, while the head item shows "(head)" and
        // the unselected composite keeps its default mark.
        assertTrue(TestHost.labels().containsAll(List.of("👔 c1 (Suit)", "[✔] hat_a (head)", "[✔] cloak")));
        Main.press("c1");
        // Choosing the composite changes its mark and clears the ticks of both single items.
        assertTrue(TestHost.labels().containsAll(List.of("▶ c1 (Suit)", "[  ] hat_a (head)", "[  ] cloak")));
    }

    @Test
    void scrollingStaysWithinTheList() throws Exception {
        // Nine items give more entries than fit, so the last suit's label is off-screen at first.
        TestHost.library("a1.png", "64x64", "a2.png", "64x64", "a3.png", "64x64", "a4.png", "64x64", "a5.png", "64x64",
                "a6.png", "64x64", "a7.png", "64x64", "a8.png", "64x64", "a9.png", "64x64");
        openSuitScreen();
        List<String> keys = List.copyOf(SuitManager.getSuits().keySet());
        String last = "[  ] " + keys.get(keys.size() - 1);
        assertFalse(TestHost.labels().contains(last));
        // A scroll of -100 goes past the end but stops at the bottom, where the top entry Unequip
        // is gone; one more step down changes nothing, and +100 returns to the top.
        Minecraft.getInstance().screen.mouseScrolled(0, 0, 0, -100);
        List<String> bottom = TestHost.labels();
        assertTrue(bottom.contains(last));
        assertFalse(bottom.contains("Unequip"));
        Minecraft.getInstance().screen.mouseScrolled(0, 0, 0, -1);
        assertEquals(bottom, TestHost.labels());
        Minecraft.getInstance().screen.mouseScrolled(0, 0, 0, 100);
        assertEquals("Unequip", TestHost.labels().get(0));
    }

    @Test
    void hideArmorCheckboxResendsTheSelection() throws Exception {
        TestHost.library("cloak.png", "64x64");
        LocalPlayer player = openSuitScreen();
        Main.press("cloak");
        // Ticking the checkbox sets the flag and sends the current choice again, so the server now
        // stores "cloak:true".
        Main.press("Hide armor");
        assertTrue(ClientSuitHolder.shouldHideArmor(player.getUUID()));
        assertEquals("cloak:true", player.connection.getConnection().serverPlayer().getData(MetaSuitAttachment.EQUIPPED_SUIT.get()));
    }

    @Test
    void refreshPicksUpASuitAddedOnDisk() throws Exception {
        Path dir = TestHost.library("cloak.png", "64x64");
        openSuitScreen();
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", dir.resolve("crown.png").toFile());
        // A PNG written after loading stays unknown until Refresh rescans the folder; crown then
        // appears as a head item with a texture.
        assertNull(SuitManager.getSuit("crown"));
        Main.press("Refresh");
        assertTrue(TestHost.labels().contains("[  ] crown (head)"));
        assertTrue(SuitManager.getSuit("crown").getHeadTexture() != null);
    }
}
