/*
 * Tests how SuitManager turns the files of a metasuits folder into the suit library. Each test
 * builds a folder through TestHost.library, which also reloads the manager, then checks the suit
 * names, composite detection, the slot each entry gets, and the name written back into files. The
 * lookups findModel and findPngFile are checked against names, file names and paths, and a last
 * test checks hex colour packing.
 */
package eu.melmetro.metasuits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.melmetro.metasuits.data.SuitData;
import eu.melmetro.metasuits.manager.SuitManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Job 2: the suit library that SuitManager reads from the metasuits folder. */
class SuitManagerTest {

    @Test
    void libraryLoadsPngsModelsAndSuitConfigs() throws Exception {
        TestHost.library(
                "knight.suit.json", "{\"name\": \"Knight\", \"head\": \"helm\", \"body\": \"armor/plate.png\"}",
                "helm.model.json", "{\"name\": \"helm\", \"type\": \"head\"}",
                "armor/plate.png", "64x64",
                "textures/cloth.png", "64x64",
                "scarf.json", "{\"type\": \"body\"}");
        // Keys come from the name field where set, else from the file name less ".model.json" or
        // ".json"; plate.png is used by the suit and cloth.png sits under textures/, so neither
        // becomes its own entry.
        assertEquals(Set.of("Knight", "helm", "scarf"), SuitManager.getSuits().keySet());
        assertTrue(SuitManager.isCompositeSuit("Knight"));
        assertEquals("composite", SuitManager.getSuitSlotType("Knight"));
        assertEquals("body", SuitManager.getSuitSlotType("scarf"));
        // Both lookups give the same model, so findModel ignores case and strips the ".model.json"
        // ending.
        assertSame(SuitManager.findModel("helm"), SuitManager.findModel("HELM.model.json"));
        // A PNG under textures/ is not a suit but is still found by its bare name.
        assertTrue(SuitManager.findPngFile("cloth").getPath().endsWith("cloth.png"));
        assertEquals("helm", SuitManager.getSuit("Knight").getHeadModelName());
    }

    @Test
    void modelSlotComesFromTypeElseFromName() throws Exception {
        // e_vest and f_odd set a type, read regardless of case; the others have none, so their
        // slot comes from a word in the file name.
        TestHost.library(
                "a_jacket.json", "{}",
                "b_trousers.json", "{}",
                "c_shoe.json", "{}",
                "d_mask.json", "{}",
                "e_vest.json", "{\"type\": \"LEGS\"}",
                "f_odd.json", "{\"type\": \"wings\"}");
        Map<String, String> expected = Map.of("a_jacket", "body", "b_trousers", "legs", "c_shoe", "boots",
                "d_mask", "head", "e_vest", "legs", "f_odd", "all");
        expected.forEach((name, slot) -> assertEquals(slot, SuitManager.getSuitSlotType(name), name));
    }

    @Test
    void orphanPngsBecomeSuitsWithTheirSlotFromTheName() throws Exception {
        TestHost.library(
                "crown.png", "64x64",
                "sub/coat.png", "64x64",
                "layer_2.png", "128x64",
                "feet.png", "64x64",
                "cloak.png", "64x64",
                "textures/inside.png", "64x64",
                "used_by_model.png", "64x64",
                "used_by_suit.png", "64x64",
                "m.json", "{\"type\": \"head\", \"textures\": {\"0\": \"used_by_model\"}}",
                "s.suit.json", "{\"name\": \"s\", \"legs\": \"used_by_suit.png\"}");
        // PNGs under textures/ or used by a model or suit are left out; the rest become suits
        // named after the file, even in a subfolder.
        assertEquals(Set.of("crown", "coat", "layer_2", "feet", "cloak", "m", "s"), SuitManager.getSuits().keySet());
        Map<String, String> expected = Map.of("crown", "head", "coat", "body", "layer_2", "legs", "feet", "boots", "cloak", "all");
        expected.forEach((name, slot) -> assertEquals(slot, SuitManager.getSuitSlotType(name), name));
        SuitData cloak = SuitManager.getSuit("cloak");
        // A suit with slot all points every one of its four slots at the same PNG.
        for (String ref : new String[] {cloak.getHeadModelName(), cloak.getBodyModelName(), cloak.getLegsModelName(), cloak.getBootsModelName()}) {
            assertEquals(SuitManager.findPngFile("cloak"), SuitManager.findPngFile(ref));
        }
    }

    @Test
    void missingOrBlankNamesAreWrittenBackToTheFiles() throws Exception {
        // A name of blank spaces counts as missing, and so does no name at all; both are filled
        // from the file name and saved, while kept.json stays byte for byte.
        Path dir = TestHost.library(
                "cape.model.json", "{\"name\": \"  \", \"type\": \"body\"}",
                "outfit.suit.json", "{\"body\": \"cape\"}",
                "kept.json", "{\"name\": \"Kept\"}");
        assertTrue(Files.readString(dir.resolve("cape.model.json")).contains("\"name\": \"cape\""));
        assertTrue(Files.readString(dir.resolve("outfit.suit.json")).contains("\"name\": \"outfit\""));
        assertEquals("{\"name\": \"Kept\"}", Files.readString(dir.resolve("kept.json")));
        assertTrue(SuitManager.isCompositeSuit("outfit"));
        assertEquals("cape", SuitManager.findModel("cape.model.json").getName());
    }

    @Test
    void findPngFileTriesThePathThenItsLastSegment() throws Exception {
        Path shirt = TestHost.library("tops/shirt.png", "64x64").resolve("tops/shirt.png");
        // A reference is tried as a path first, then by its last segment alone, with or without
        // ".png", so elsewhere/shirt still finds tops/shirt.png.
        for (String ref : new String[] {"tops/shirt", "tops/shirt.png", "shirt", "elsewhere/shirt", "elsewhere/shirt.png"}) {
            assertEquals(shirt.toFile(), SuitManager.findPngFile(ref), ref);
        }
        assertNull(SuitManager.findPngFile("elsewhere/none"));
        // Matching follows letter case, so Tops/Shirt finds nothing.
        assertNull(SuitManager.findPngFile("Tops/Shirt"));
    }

    @Test
    void findModelRetriesWithoutJson() throws Exception {
        TestHost.library("Named.json", "{\"name\": \"Other\"}");
        // Named.json is found both by its file name and by its name field; "other.json" works
        // because the ".json" ending is dropped on a retry.
        assertSame(SuitManager.findModel("named"), SuitManager.findModel("other.json"));
        assertNull(SuitManager.findModel("missing.json"));
        assertNull(SuitManager.findModel(" "));
    }

    @Test
    void hexColoursPackAsAbgr() {
        // Input is RRGGBBAA and output packs alpha, blue, green, red from the top byte down:
        // FF000080 gives alpha 80 and red FF, so 0x800000FF.
        assertEquals(0x800000FF, SuitManager.parseHexColorToABGR("#FF000080"));
        // Surrounding spaces are trimmed and a six-digit value gets full alpha: 123456 becomes FF,
        // 56, 34, 12.
        assertEquals(0xFF563412, SuitManager.parseHexColorToABGR(" 123456 "));
        // Wrong length, non-hex digits and null all give 0.
        assertEquals(0, SuitManager.parseHexColorToABGR("#FFF"));
        assertEquals(0, SuitManager.parseHexColorToABGR("#GG0000"));
        assertEquals(0, SuitManager.parseHexColorToABGR(null));
    }
}
