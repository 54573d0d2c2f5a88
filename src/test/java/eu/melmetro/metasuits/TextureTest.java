/*
 * Checks that SuitManager, once TestHost.library has loaded a set of suit files, gives each suit
 * slot a texture under metasuits:textures/dynamic/ and that the image stored there in the client
 * texture manager has the right pixels. A slot named by a PNG gets a png_ location. A slot named
 * by a JSON model gets either the PNG its textures entry points to or an image drawn from the
 * model's pixel art (json_). Pixels are read back as ABGR ints, so for example "#0000FFFF" is
 * expected as 0xFFFF0000. Each test first loads its own library, so every test starts from its own
 * set of files.
 */
package eu.melmetro.metasuits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.NativeImage;

import eu.melmetro.metasuits.client.ClientSuitTextureManager;
import eu.melmetro.metasuits.data.SuitData;
import eu.melmetro.metasuits.manager.SuitManager;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

/** Job 3: the client textures built for each suit slot. */
class TextureTest {

    /**
     * Looks the location up in the singleton's texture manager, so it only works after the suit
     * loading has registered a texture there.
     */
    private static NativeImage image(ResourceLocation location) {
        return Minecraft.getInstance().getTextureManager().getTexture(location).getPixels();
    }

    @Test
    void eachSlotGetsAPngAReferencedTextureOrADrawnOne() throws Exception {
        // Texture "0" of hood names nothing in the library, so the head falls through to entry
        // "1", textures/hoodtex.png, and so gets a png_ rather than a json_ location.
        TestHost.library(
                "look.suit.json", "{\"name\": \"look\", \"head\": \"hood\", \"body\": \"tunic.png\", \"legs\": \"pants\"}",
                "tunic.png", "64x64",
                "hood.json", "{\"type\": \"head\", \"textures\": {\"0\": \"nothing\", \"1\": \"textures/hoodtex\"}}",
                "textures/hoodtex.png", "64x64",
                "pants.json", "{\"type\": \"legs\", \"vocabulary\": {\"X\": \"#0000FFFF\"}, \"right_leg\": [\"X\"]}");
        SuitData look = SuitManager.getSuit("look");
        assertEquals("metasuits:textures/dynamic/png_look_body.png", look.getBodyTexture().toString());
        // In ABGR order 0xFF0000FF is opaque red: alpha FF, blue 00, green 00, red FF.
        assertEquals(0xFF0000FF, image(look.getBodyTexture()).getPixelRGBA(0, 0));
        assertEquals("metasuits:textures/dynamic/png_look_head.png", look.getHeadTexture().toString());
        assertEquals("metasuits:textures/dynamic/json_look_legs.png", look.getLegsTexture().toString());
        // Pants has no textures entry, so its right_leg art is drawn; its first pixel lands at (0,
        // 16), and "#0000FFFF" (RGBA) comes back as ABGR 0xFFFF0000, opaque blue.
        assertEquals(0xFFFF0000, image(look.getLegsTexture()).getPixelRGBA(0, 16));
        // Boots are not named by the suit, so the slot has no texture.
        assertNull(look.getBootsTexture());
        assertSame(SuitManager.findModel("hood"), look.getHeadModel());
        assertSame(SuitManager.findModel("pants"), look.getLegsModel());
        // Body is a plain PNG, so that slot has a texture but no model.
        assertNull(look.getBodyModel());
    }

    @Test
    void texturesThatLeadBackToTheirModelAreDrawnFromIt() throws Exception {
        // Self's texture points back at itself, and one and two point at each other, so none of
        // them ever reaches an image file.
        TestHost.library(
                "self.json", "{\"type\": \"head\", \"textures\": {\"0\": \"self\"}, \"head\": [\"#00FF00\"]}",
                "one.json", "{\"type\": \"body\", \"textures\": {\"0\": \"two\"}}",
                "two.json", "{\"type\": \"body\", \"textures\": {\"0\": \"one\"}}");
        // Six-digit "#00FF00" gets full alpha, giving ABGR 0xFF00FF00.
        assertEquals(0xFF00FF00, image(SuitManager.getSuit("self").getHeadTexture()).getPixelRGBA(0, 0));
        // The one/two loop still ends in a drawn json_ texture instead of an error or a null.
        assertEquals("metasuits:textures/dynamic/json_one_body.png", SuitManager.getSuit("one").getBodyTexture().toString());
    }

    @Test
    void armorLayoutComesFromSizeOrName() throws Exception {
        // Wide counts as armour by its 128x64 size alone. The 64x64 files differ only in name, so
        // old_layer_1 and iron_armor count as armour because of their names, while plain does not.
        TestHost.library(
                "wide.png", "128x64",
                "plain.png", "64x64",
                "old_layer_1.png", "64x64",
                "iron_armor.png", "64x64");
        assertTrue(ClientSuitTextureManager.isArmorFormat(SuitManager.getSuit("wide").getHeadTexture()));
        assertFalse(ClientSuitTextureManager.isArmorFormat(SuitManager.getSuit("plain").getHeadTexture()));
        assertTrue(ClientSuitTextureManager.isArmorFormat(SuitManager.getSuit("old_layer_1").getBodyTexture()));
        assertTrue(ClientSuitTextureManager.isArmorFormat(SuitManager.getSuit("iron_armor").getBootsTexture()));
    }

    @Test
    void pixelArtIsDrawnAtTheSkinPositions() throws Exception {
        // Reads the model shipped in the start directory unchanged, so the pixel checks below
        // follow whatever art that file holds.
        String farmer = Files.readString(TestHost.START_DIR.resolve("metasuits/farmer_body.model.json"));
        // Head rows are 32 pixels wide. The 32 "A" entries fill (0,0) to (31,0), and the 33rd
        // entry wraps to (0,1). "#FFFFFF80" becomes 0x80FFFFFF (half-transparent white), and
        // "#102030" becomes 0xFF302010.
        String cap = "{\"vocabulary\": {\"A\": \"#FFFFFF80\"}, \"head\": [" + "\"A\", ".repeat(32) + "\"#102030\"]}";
        TestHost.library("farmer_body.model.json", farmer, "cap.json", cap);
        NativeImage body = image(SuitManager.getSuit("farmer_body").getBodyTexture());
        assertEquals(64, body.getWidth());
        assertEquals(0xFF0000FF, body.getPixelRGBA(40, 16));
        assertEquals(0xFF00FF00, body.getPixelRGBA(41, 16));
        assertEquals(0xFF00FF00, body.getPixelRGBA(32, 48));
        assertEquals(0xFF0000FF, body.getPixelRGBA(17, 16));
        assertEquals(0xFF00FF00, body.getPixelRGBA(18, 16));
        // Skin positions the art never paints stay 0, fully transparent.
        assertEquals(0, body.getPixelRGBA(20, 16));
        NativeImage head = image(SuitManager.getSuit("cap").getHeadTexture());
        assertEquals(0x80FFFFFF, head.getPixelRGBA(31, 0));
        assertEquals(0xFF302010, head.getPixelRGBA(0, 1));
        // Only one pixel follows the wrap, so (1,1) is left empty.
        assertEquals(0, head.getPixelRGBA(1, 1));
    }
}
