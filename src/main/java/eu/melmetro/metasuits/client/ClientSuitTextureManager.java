/*
 * Builds the client textures for every suit known to SuitManager and records which PNGs use an
 * armor-layer layout. For each suit, buildTexturesForSuit links the four slot models and resolves
 * a texture for each slot. resolveSlotTexture tries a PNG file, then recurses through the textures
 * a model maps, and finally paints the model's pixel lists into a 64 by 64 image. Each result is
 * registered with the game's texture manager under a metasuits dynamic path built from the slot
 * key. ARMOR_FORMAT_TEXTURES is cleared only when a full rebuild starts, and single-suit builds
 * add to it.
 */
package eu.melmetro.metasuits.client;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.logging.LogUtils;

import eu.melmetro.metasuits.data.SuitData;
import eu.melmetro.metasuits.data.SuitModel;
import eu.melmetro.metasuits.manager.SuitManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;

public class ClientSuitTextureManager {

    private static final Logger LOGGER = LogUtils.getLogger();
    
    // Textures detected as armor-layer layout (width twice the height, or an armor-like file name)
    private static final Set<ResourceLocation> ARMOR_FORMAT_TEXTURES = new HashSet<>();

    /**
     * Null locations and textures painted from pixel lists answer false, because only
     * loadPngTexture adds entries.
     */
    public static boolean isArmorFormat(ResourceLocation location) {
        return location != null && ARMOR_FORMAT_TEXTURES.contains(location);
    }

    public static void buildClientTextures() {
        // Clearing first keeps entries from an earlier build from lingering.
        ARMOR_FORMAT_TEXTURES.clear();
        for (SuitData suit : SuitManager.getSuits().values()) {
            buildTexturesForSuit(suit);
        }
    }

    public static void buildTexturesForSuit(SuitData suit) {
        if (suit == null) return;

        // Link models from references
        suit.setHeadModel(SuitManager.findModel(suit.getHeadModelName()));
        // This overwrites the suit's linked models and textures; a slot whose reference resolves
        // to nothing gets null.
        suit.setBodyModel(SuitManager.findModel(suit.getBodyModelName()));
        suit.setLegsModel(SuitManager.findModel(suit.getLegsModelName()));
        suit.setBootsModel(SuitManager.findModel(suit.getBootsModelName()));

        // Resolve & register slot textures
        suit.setHeadTexture(resolveSlotTexture(suit.getName() + "_head", suit.getHeadModelName(), new HashSet<>()));
        // Each slot gets a fresh visited set, so a model followed for one slot can still be
        // followed for another.
        suit.setBodyTexture(resolveSlotTexture(suit.getName() + "_body", suit.getBodyModelName(), new HashSet<>()));
        suit.setLegsTexture(resolveSlotTexture(suit.getName() + "_legs", suit.getLegsModelName(), new HashSet<>()));
        suit.setBootsTexture(resolveSlotTexture(suit.getName() + "_boots", suit.getBootsModelName(), new HashSet<>()));
    }

    /**
     * Order of lookup: a PNG file, then each texture the model maps to, then pixels drawn from the
     * model. Blank references give null. A model already in {@code visited} is drawn from its
     * pixels.
     */
    private static ResourceLocation resolveSlotTexture(String slotKey, String reference, Set<String> visited) {
        // Both lookups below use the trimmed, lower-cased reference.
        if (reference == null || reference.trim().isEmpty()) return null;
        String refLower = reference.trim().toLowerCase();

        // 1. Check if reference is a PNG file known to SuitManager
        File pngFile = SuitManager.findPngFile(refLower);
        // If the PNG fails to load, the reference falls through to the model lookup instead of
        // giving up.
        if (pngFile != null && pngFile.exists()) {
            ResourceLocation loc = loadPngTexture(slotKey, pngFile);
            if (loc != null) return loc;
        }

        // 2. Check if reference is a model in SuitManager (could be a JSON model)
        SuitModel model = SuitManager.findModel(refLower);
        if (model != null) {
            // If the model maps textures, check them recursively, following each model once so that
            // a reference that maps back to its own model ends
            if (model.getTextures() != null && !model.getTextures().isEmpty() && visited.add(refLower)) {
                // The first mapped texture that resolves wins, so the map's iteration order
                // decides when several do.
                for (String texRef : model.getTextures().values()) {
                    ResourceLocation loc = resolveSlotTexture(slotKey, texRef, visited);
                    if (loc != null) return loc;
                }
            }

            // 3. Generate a dynamic texture from the model's pixel data
            return generateTextureFromJsonModel(slotKey, model);
        }

        // This is reached only when the reference is neither a loadable PNG nor a known model.
        LOGGER.warn("Could not resolve slot texture for reference: {}", reference);
        return null;
    }

    private static ResourceLocation loadPngTexture(String texName, File file) {
        try (FileInputStream stream = new FileInputStream(file)) {
            NativeImage image = NativeImage.read(stream);
            DynamicTexture dynamicTexture = new DynamicTexture(image);
            
            // For example, slot key Knight_head gives textures/dynamic/png_knight_head.png.
            ResourceLocation location = ResourceLocation.fromNamespaceAndPath("metasuits", "textures/dynamic/png_" + texName.toLowerCase() + ".png");
            Minecraft.getInstance().getTextureManager().register(location, dynamicTexture);

            // For example, a 64 by 32 image counts as armor because 64 equals 32 times 2. A 64 by
            // 64 image counts only if its file name contains layer_1, layer_2 or armor.
            boolean isArmor = image.getWidth() == image.getHeight() * 2 
                              || file.getName().toLowerCase().contains("layer_1") 
                              || file.getName().toLowerCase().contains("layer_2")
                              || file.getName().toLowerCase().contains("armor");
            if (isArmor) {
                ARMOR_FORMAT_TEXTURES.add(location);
                LOGGER.info("Registered dynamic PNG texture (Armor Format): {}", location);
            } else {
                LOGGER.info("Registered dynamic PNG texture (Skin Format): {}", location);
            }
            return location;
        } catch (Exception e) {
            LOGGER.error("Failed to load PNG texture from file: {}", file.getName(), e);
            return null;
        }
    }

    private static ResourceLocation generateTextureFromJsonModel(String texName, SuitModel model) {
        try {
            // Create a 64x64 transparent native image
            NativeImage image = new NativeImage(64, 64, true);
            Map<String, String> vocab = model.getVocabulary();
            // Without a vocabulary, each pixel string is used directly as its color.
            if (vocab == null) {
                vocab = new HashMap<>();
            }

            // Draw playermodel box template based on its type
            String type = (model.getType() != null) ? model.getType().toLowerCase() : "";
            
            // Fallback type based on name suffix if type is missing
            if (type.isEmpty()) {
                // Slot keys from buildTexturesForSuit end in _head, _body, _legs or _boots, so the
                // suffix supplies the type. Any other type matches no case and leaves the
                // registered image fully transparent.
                if (texName.endsWith("_head")) {
                    type = "head";
                } else if (texName.endsWith("_body")) {
                    type = "body";
                } else if (texName.endsWith("_legs")) {
                    type = "legs";
                } else if (texName.endsWith("_boots")) {
                    type = "boots";
                }
            }

            switch (type) {
                case "head":
                    // The last argument is the row width: head pixels fill 32-wide rows from the
                    // image's top-left corner.
                    drawPart(image, model.getHead(), vocab, 0, 0, 32);
                    break;
                case "body":
                    // The arms and body go to the offsets the 64 by 64 skin layout uses for them;
                    // boots reuse the leg regions.
                    drawPart(image, model.getRight_arm(), vocab, 40, 16, 16);
                    drawPart(image, model.getLeft_arm(), vocab, 32, 48, 16);
                    drawPart(image, model.getBody(), vocab, 16, 16, 24);
                    break;
                case "legs":
                    drawPart(image, model.getRight_leg(), vocab, 0, 16, 16);
                    drawPart(image, model.getLeft_leg(), vocab, 16, 48, 16);
                    break;
                case "boots":
                    drawPart(image, model.getRight_boot(), vocab, 0, 16, 16);
                    drawPart(image, model.getLeft_boot(), vocab, 16, 48, 16);
                    break;
            }

            DynamicTexture dynamicTexture = new DynamicTexture(image);
            // The json_ prefix keeps these paths apart from PNG paths for the same slot key.
            ResourceLocation location = ResourceLocation.fromNamespaceAndPath("metasuits", "textures/dynamic/json_" + texName.toLowerCase() + ".png");
            Minecraft.getInstance().getTextureManager().register(location, dynamicTexture);
            return location;
        } catch (Exception e) {
            LOGGER.error("Failed to generate dynamic texture for JSON model: {}", model.getName(), e);
            return null;
        }
    }

    private static void drawPart(NativeImage image, List<String> pixels, Map<String, String> vocabulary, int startX, int startY, int defaultWidth) {
        if (pixels == null || pixels.isEmpty()) return;
        
        // A width of zero or less falls back to 16, so the index division below never divides by
        // zero.
        int width = (defaultWidth > 0) ? defaultWidth : 16;
        for (int i = 0; i < pixels.size(); i++) {
            String symbol = pixels.get(i);
            // A symbol missing from the vocabulary is treated as a hex color itself, and
            // parseHexColorToABGR turns it into the ABGR int that setPixelRGBA takes.
            String hexColor = vocabulary.getOrDefault(symbol, symbol);
            int abgr = SuitManager.parseHexColorToABGR(hexColor);
            
            // Pixels fill row by row: with width 16, index 17 is column 1 of row 1, so it lands at
            // startX + 1, startY + 1.
            int px = i % width;
            int py = i / width;
            
            int targetX = startX + px;
            int targetY = startY + py;
            
            // Pixels that would fall past the 64 by 64 edge are skipped.
            if (targetX >= 0 && targetX < 64 && targetY >= 0 && targetY < 64) {
                image.setPixelRGBA(targetX, targetY, abgr);
            }
        }
    }
}
