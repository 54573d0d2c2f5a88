/*
 * Builds static registries of suits, JSON models and PNG textures from a metasuits folder in the
 * game directory, and answers lookups against them. init prepares the folder and sample files and
 * then calls loadAll, which fills the maps in a fixed order: PNGs are indexed first, then
 * top-level JSON models, then .suit.json configs. After that, each model and each unreferenced PNG
 * outside textures/ whose name is not already a suit becomes a standalone suit. reload empties all
 * four maps and runs loadAll again. While loading, a missing name field is written back into the
 * JSON file on disk.
 */
package eu.melmetro.metasuits.manager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import eu.melmetro.metasuits.data.SuitConfig;
import eu.melmetro.metasuits.data.SuitData;
import eu.melmetro.metasuits.data.SuitModel;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.neoforged.fml.loading.FMLPaths;

import org.slf4j.Logger;

public class SuitManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Holds suits keyed by name as written. Config and model suits keep their case, while PNG
     * suits use the lowercase base name. Insertion order is kept, so getSuits yields configs
     * first, then model suits, then PNG suits.
     */
    private static final Map<String, SuitData> SUITS = new LinkedHashMap<>();
    /**
     * Lowercase keys. Each model is stored under its name, its file name and its base name, so one
     * model can appear up to three times in the map.
     */
    private static final Map<String, SuitModel> MODELS = new HashMap<>();
    /**
     * Lowercase keys. Each PNG is stored under its relative path, that path without .png, the same
     * two with a leading textures/ removed, its file name and its base name. A later file with the
     * same key replaces an earlier one.
     */
    private static final Map<String, File> PNG_FILES = new HashMap<>();
    /**
     * Names from .suit.json configs. getSuitSlotType checks this set before it looks at slot
     * references.
     */
    private static final Set<String> COMPOSITE_SUITS = new HashSet<>();

    /**
     * Sample files are written before loadAll, so the farmer suit and model are loaded on the very
     * first run.
     */
    public static void init() {
        Path metasuitsDir = FMLPaths.GAMEDIR.get().resolve("metasuits");
        File dir = metasuitsDir.toFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        
        // Auto-create textures subdirectory structure if missing
        File texturesSubDir = new File(dir, "textures");
        if (!texturesSubDir.exists()) {
            boolean created = texturesSubDir.mkdirs();
            if (created) {
                LOGGER.info("Created textures subdirectory at {}", texturesSubDir.getAbsolutePath());
            }
        }
        
        // Create sample config files if they don't exist
        createSampleFiles(dir);

        loadAll(dir);
    }

    /**
     * The maps must be cleared first because loadAll only adds entries, and suits from deleted
     * files would otherwise stay. Sample files are not recreated here.
     */
    public static void reload() {
        SUITS.clear();
        MODELS.clear();
        PNG_FILES.clear();
        COMPOSITE_SUITS.clear();
        Path metasuitsDir = FMLPaths.GAMEDIR.get().resolve("metasuits");
        loadAll(metasuitsDir.toFile());
    }

    public static boolean isCompositeSuit(String name) {
        return name != null && COMPOSITE_SUITS.contains(name);
    }

    /**
     * Returns a single slot name only when exactly one of the four references is non-empty. A suit
     * with several references, or with none, gives "all". Lookup by name is case-sensitive.
     */
    public static String getSuitSlotType(String name) {
        if (name == null || name.isEmpty()) return "unknown";
        if (isCompositeSuit(name)) return "composite";
        SuitData suit = SUITS.get(name);
        if (suit == null) return "unknown";
        if (suit.getHeadModelName() != null && !suit.getHeadModelName().isEmpty() 
                && (suit.getBodyModelName() == null || suit.getBodyModelName().isEmpty()) 
                && (suit.getLegsModelName() == null || suit.getLegsModelName().isEmpty()) 
                && (suit.getBootsModelName() == null || suit.getBootsModelName().isEmpty())) return "head";
        if (suit.getBodyModelName() != null && !suit.getBodyModelName().isEmpty()
                && (suit.getHeadModelName() == null || suit.getHeadModelName().isEmpty())
                && (suit.getLegsModelName() == null || suit.getLegsModelName().isEmpty())
                && (suit.getBootsModelName() == null || suit.getBootsModelName().isEmpty())) return "body";
        if (suit.getLegsModelName() != null && !suit.getLegsModelName().isEmpty()
                && (suit.getHeadModelName() == null || suit.getHeadModelName().isEmpty())
                && (suit.getBodyModelName() == null || suit.getBodyModelName().isEmpty())
                && (suit.getBootsModelName() == null || suit.getBootsModelName().isEmpty())) return "legs";
        if (suit.getBootsModelName() != null && !suit.getBootsModelName().isEmpty()
                && (suit.getHeadModelName() == null || suit.getHeadModelName().isEmpty())
                && (suit.getBodyModelName() == null || suit.getBodyModelName().isEmpty())
                && (suit.getLegsModelName() == null || suit.getLegsModelName().isEmpty())) return "boots";
        return "all";
    }

    private static void loadAll(File dir) {
        // A missing folder leaves every map empty rather than failing.
        if (!dir.exists() || !dir.isDirectory()) return;

        // 1. Scan recursively for standalone PNG image textures under and inside the metasuits folder (including textures/ subfolder)
        scanDirectoryForPngs(dir, dir);

        // 2. Scan and load all JSON models (.json)
        scanDirectoryForJsons(dir);

        // 3. Register a standalone suit for every loaded model whose name is not already a suit
        for (Map.Entry<String, SuitModel> entry : MODELS.entrySet()) {
            String modelKey = entry.getKey();
            SuitModel model = entry.getValue();
            
            // Get friendly name from JSON metadata; fallback to the key matching under map entry
            String suitName = (model.getName() != null && !model.getName().isEmpty()) ? model.getName() : modelKey;
            if (!SUITS.containsKey(suitName)) {
                // If the type field holds any value other than head, body, legs or boots, all four
                // references stay empty.
                String slotType = inferSlotType(model, suitName);
                
                // The reference is the suit name itself, which findModel resolves because it
                // lowercases the name and MODELS has a key for the lowercase name.
                String headRef = "head".equals(slotType) ? suitName : "";
                String bodyRef = "body".equals(slotType) ? suitName : "";
                String legsRef = "legs".equals(slotType) ? suitName : "";
                String bootsRef = "boots".equals(slotType) ? suitName : "";
                
                SuitData standaloneModelSuit = new SuitData(suitName, headRef, bodyRef, legsRef, bootsRef);
                SUITS.put(suitName, standaloneModelSuit);
                LOGGER.info("Auto-registered standalone model suit: {} (slot: {})", suitName, slotType);
            }
        }

        // 4. Automatically create standalone suits for PNG textures that are NOT used in any registered suit or model
        Set<String> usedReferences = new HashSet<>();
        // Add names from standalone and composite registered suits
        for (SuitData suit : SUITS.values()) {
            // Lowercased so the references can be compared with the lowercase keys built from PNG
            // paths.
            if (suit.getHeadModelName() != null) usedReferences.add(suit.getHeadModelName().toLowerCase());
            if (suit.getBodyModelName() != null) usedReferences.add(suit.getBodyModelName().toLowerCase());
            if (suit.getLegsModelName() != null) usedReferences.add(suit.getLegsModelName().toLowerCase());
            if (suit.getBootsModelName() != null) usedReferences.add(suit.getBootsModelName().toLowerCase());
        }
        // Add texture references used in models
        for (SuitModel model : MODELS.values()) {
            if (model.getTextures() != null) {
                for (String texRef : model.getTextures().values()) {
                    usedReferences.add(texRef.toLowerCase());
                }
            }
        }
        
        // Filter out all subfolder textures/ textures
        for (Map.Entry<String, File> entry : PNG_FILES.entrySet()) {
            String key = entry.getKey();
            File pngFile = entry.getValue();
            // relPath comes from the file, not from the visited key, so every key of one file
            // yields the same relPath.
            String normPath = pngFile.getAbsolutePath().replace('\\', '/').toLowerCase();
            String rootPath = dir.getAbsolutePath().replace('\\', '/').toLowerCase();
            String relPath = normPath.startsWith(rootPath) ? normPath.substring(rootPath.length()) : normPath;
            if (relPath.startsWith("/")) relPath = relPath.substring(1);
            // PNGs under textures/ never become suits on their own; they are only reachable as
            // references.
            if (relPath.startsWith("textures/")) continue; // belongs inside textures folder
            
            String fileNameLower = pngFile.getName().toLowerCase();
            // Example: root file Hat_Red.png gives relPath "hat_red.png" and base name "hat_red".
            // inferPngSlotType finds "hat", so the result is the suit hat_red with only its head
            // reference set.
            String baseNameLower = fileNameLower.endsWith(".png") ? fileNameLower.substring(0, fileNameLower.length() - 4) : fileNameLower;
            
            // PNG_FILES holds each file under several keys (relative path, path without extension,
            // name, base name), so one PNG is visited several times here. The SUITS.containsKey
            // check on the base name stops it being registered more than once, because the first
            // registration adds that name to SUITS.
            // Every key of the file is checked, not only the one visited, so a PNG referenced by
            // its relative path does not also become a suit through its other keys.
            if (!usedReferences.contains(relPath) && !usedReferences.contains(relPath.substring(0, relPath.length() - 4)) && !usedReferences.contains(fileNameLower) 
                    && !usedReferences.contains(baseNameLower) && !SUITS.containsKey(baseNameLower)) {
                // Automatically create standalone suit for this orphan PNG texture!
                // We will infer which standard body slot is the best target based on its name!
                String pngSlot = inferPngSlotType(baseNameLower);
                SuitData standaloneSuit;
                // The stored reference is whichever key of the file the HashMap iteration reaches
                // first. The default case puts that key into all four slots.
                switch (pngSlot) {
                    case "head":
                        standaloneSuit = new SuitData(baseNameLower, key, "", "", "");
                        break;
                    case "body":
                        standaloneSuit = new SuitData(baseNameLower, "", key, "", "");
                        break;
                    case "legs":
                        standaloneSuit = new SuitData(baseNameLower, "", "", key, "");
                        break;
                    case "boots":
                        standaloneSuit = new SuitData(baseNameLower, "", "", "", key);
                        break;
                    default:
                        standaloneSuit = new SuitData(baseNameLower, key, key, key, key);
                        break;
                }
                SUITS.put(baseNameLower, standaloneSuit);
                LOGGER.info("Auto-registered standalone PNG suit: {} (slot: {})", baseNameLower, pngSlot);
            }
        }
    }

    /**
     * Infers a target body slot (head, body, legs, boots, or all) based on the name of a PNG texture.
     */
    private static String inferPngSlotType(String name) {
        // Keywords are matched as substrings and checked in the order head, body, legs, boots, so
        // the first group that matches wins. For example, "coat_leg" gives body, and "escape"
        // gives head through "cap".
        String lower = name.toLowerCase();
        if (lower.contains("head") || lower.contains("hat") || lower.contains("helmet") || lower.contains("cap") || lower.contains("crown")) {
            return "head";
        }
        if (lower.contains("body") || lower.contains("chest") || lower.contains("shirt") || lower.contains("jacket") || lower.contains("coat") || lower.contains("vest")) {
            return "body";
        }
        if (lower.contains("leg") || lower.contains("pant") || lower.contains("trouser") || lower.contains("layer_2")) {
            return "legs";
        }
        if (lower.contains("boot") || lower.contains("shoe") || lower.contains("foot") || lower.contains("feet")) {
            return "boots";
        }
        return "all";
    }

    /**
     * Infers the target body slot type (head, body, legs, boots) for a model
     * based on model type property or name keyword matching.
     */
    private static String inferSlotType(SuitModel model, String name) {
        // The type field is lowercased but returned without checking it. Unlike the PNG rules,
        // there are no head keywords here, "foot", "feet" and "layer_2" are not checked, and an
        // unmatched name falls back to head instead of all.
        if (model.getType() != null && !model.getType().isEmpty()) {
            return model.getType().toLowerCase();
        }
        String nameLower = name.toLowerCase();
        if (nameLower.contains("body") || nameLower.contains("chest") || nameLower.contains("shirt") || nameLower.contains("jacket") || nameLower.contains("coat") || nameLower.contains("vest")) {
            return "body";
        }
        if (nameLower.contains("leg") || nameLower.contains("pant") || nameLower.contains("trouser")) {
            return "legs";
        }
        if (nameLower.contains("boot") || nameLower.contains("shoe")) {
            return "boots";
        }
        return "head"; // Fallback
    }

    /**
     * Scans a directory for PNG files recursively and maps their names and relative paths.
     */
    private static void scanDirectoryForPngs(File currentDir, File rootMetasuitsDir) {
        // Recurses through all subfolders. Relative paths are always measured from the metasuits
        // root, not from the current folder.
        if (!currentDir.exists() || !currentDir.isDirectory()) return;
        File[] files = currentDir.listFiles();
        if (files == null) return;
        
        // Both paths are normalised to forward slashes and lowercased, so the prefix test and the
        // stored keys do not depend on OS separators or case.
        String rootPath = rootMetasuitsDir.getAbsolutePath().replace('\\', '/').toLowerCase();
        for (File file : files) {
            if (file.isDirectory()) {
                // Recursively scan subdirectories
                scanDirectoryForPngs(file, rootMetasuitsDir);
            } else if (file.getName().toLowerCase().endsWith(".png")) {
                String fullPath = file.getAbsolutePath().replace('\\', '/').toLowerCase();
                String relative = "";
                if (fullPath.startsWith(rootPath)) {
                    relative = fullPath.substring(rootPath.length());
                    if (relative.startsWith("/")) {
                        relative = relative.substring(1);
                    }
                }
                
                String fileNameLower = file.getName().toLowerCase();
                // Removing four characters is valid because the name is known to end with .png.
                String baseNameLower = fileNameLower.substring(0, fileNameLower.length() - 4);
                
                // Register in map under both relative path and simple filename for flexible reference
                PNG_FILES.put(relative, file);
                if (relative.endsWith(".png")) {
                    PNG_FILES.put(relative.substring(0, relative.length() - 4), file);
                }
                
                // Also strip out "textures/" prefix so "layer_1" or "textures/layer_1" works
                if (relative.startsWith("textures/")) {
                    // Nine is the length of "textures/". Example: textures/layer_1.png adds the
                    // keys "textures/layer_1.png", "textures/layer_1", "layer_1.png" and
                    // "layer_1", plus the same last two again as file name and base name.
                    String sub = relative.substring(9);
                    PNG_FILES.put(sub, file);
                    if (sub.endsWith(".png")) {
                        PNG_FILES.put(sub.substring(0, sub.length() - 4), file);
                    }
                }
                
                PNG_FILES.put(fileNameLower, file);
                PNG_FILES.put(baseNameLower, file);
                LOGGER.info("Discovered PNG texture: {} (mapped as {})", file.getName(), relative);
            }
        }
    }

    /**
     * Scans the top level of a directory for JSON model files and suit config files.
     */
    private static void scanDirectoryForJsons(File dir) {
        // Only the top level is read, unlike the recursive PNG scan. Config files also end with
        // .json, so the first pass excludes them by their suffix.
        File[] files = dir.listFiles();
        if (files == null) return;

        // First pass: load all .json models (but NOT .suit.json files)
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase().endsWith(".json") && !file.getName().toLowerCase().endsWith(".suit.json")) {
                try {
                    JsonObject jsonObject;
                    try (FileReader reader = new FileReader(file)) {
                        jsonObject = JsonParser.parseReader(reader).getAsJsonObject();
                    }
                    
                    String fileNameLower = file.getName().toLowerCase();
                    String baseName;
                    if (fileNameLower.endsWith(".model.json")) {
                        // Eleven is the length of ".model.json". The base name is cut from the
                        // original name, so its case is kept.
                        baseName = file.getName().substring(0, file.getName().length() - 11);
                    } else if (fileNameLower.endsWith(".json")) {
                        baseName = file.getName().substring(0, file.getName().length() - 5);
                    } else {
                        baseName = file.getName();
                    }
                    
                    boolean updated = false;
                    // If name is an object, array or null, getAsString throws. The catch below
                    // logs this and the file is skipped.
                    if (!jsonObject.has("name") || jsonObject.get("name").getAsString().trim().isEmpty()) {
                        jsonObject.addProperty("name", baseName);
                        updated = true;
                    }
                    
                    if (updated) {
                        // The whole file is rewritten with pretty printing, so its original
                        // formatting is not kept.
                        try (FileWriter writer = new FileWriter(file)) {
                            GSON.toJson(jsonObject, writer);
                        }
                        LOGGER.info("Automatically added missing 'name' field ({}) to JSON file {}", baseName, file.getName());
                    }
                    
                    SuitModel model = GSON.fromJson(jsonObject, SuitModel.class);
                    if (model != null) {
                        String name = (model.getName() != null && !model.getName().isEmpty()) ? model.getName() : baseName;
                        String nameLower = name.toLowerCase();
                        String baseNameLower = baseName.toLowerCase();
                        // Example: farmer_body.model.json named "farmer_body" is stored under
                        // "farmer_body" and "farmer_body.model.json". The base-name key repeats
                        // "farmer_body".
                        MODELS.put(nameLower, model);
                        MODELS.put(fileNameLower, model);
                        MODELS.put(baseNameLower, model);
                        LOGGER.info("Loaded suit model: {}", name);
                    }
                } catch (Exception e) {
                    LOGGER.error("Failed to load model from JSON file: {}", file.getName(), e);
                }
            }
        }

        // Second pass: load all .suit.json suit configurations
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase().endsWith(".suit.json")) {
                try {
                    JsonObject jsonObject;
                    try (FileReader reader = new FileReader(file)) {
                        jsonObject = JsonParser.parseReader(reader).getAsJsonObject();
                    }
                    
                    // Ten is the length of ".suit.json".
                    String baseName = file.getName().substring(0, file.getName().length() - 10);
                    
                    boolean updated = false;
                    if (!jsonObject.has("name") || jsonObject.get("name").getAsString().trim().isEmpty()) {
                        jsonObject.addProperty("name", baseName);
                        updated = true;
                    }
                    
                    if (updated) {
                        try (FileWriter writer = new FileWriter(file)) {
                            GSON.toJson(jsonObject, writer);
                        }
                        LOGGER.info("Automatically added missing 'name' field ({}) to suit config {}", baseName, file.getName());
                    }
                    
                    SuitConfig config = GSON.fromJson(jsonObject, SuitConfig.class);
                    // A config replaces any suit of the same name and is always marked composite,
                    // even when it fills only one slot. Step 3 of loadAll then skips any model
                    // whose name matches it.
                    if (config != null && config.getName() != null && !config.getName().isEmpty()) {
                        SuitData data = new SuitData(config.getName(), config.getHead(), config.getBody(), config.getLegs(), config.getBoots());
                        SUITS.put(config.getName(), data);
                        COMPOSITE_SUITS.add(config.getName());
                        LOGGER.info("Loaded suit config: {}", config.getName());
                    }
                } catch (Exception e) {
                    LOGGER.error("Failed to load suit config from file: {}", file.getName(), e);
                }
            }
        }
    }

    /**
     * The reference is trimmed and lowercased before lookup. If the exact key misses, ".json" is
     * removed, so "farmer_body.json" finds the model stored as "farmer_body".
     */
    public static SuitModel findModel(String reference) {
        if (reference == null || reference.trim().isEmpty()) return null;
        String refLower = reference.trim().toLowerCase();
        SuitModel model = MODELS.get(refLower);
        if (model == null && refLower.endsWith(".json")) {
            model = MODELS.get(refLower.substring(0, refLower.length() - 5));
        }
        return model;
    }

    /**
     * The argument is expected to be lowercase already, since the keys are lowercase and it is
     * neither trimmed nor lowercased here. Example: "arms/jacket" tries "arms/jacket", then
     * "arms/jacket.png", then "jacket", then "jacket.png".
     */
    public static File findPngFile(String refLower) {
        if (PNG_FILES.containsKey(refLower)) {
            return PNG_FILES.get(refLower);
        }
        // Try again with the .png extension appended
        if (!refLower.endsWith(".png") && PNG_FILES.containsKey(refLower + ".png")) {
            return PNG_FILES.get(refLower + ".png");
        }
        // Try matching the last segment of the relative path (e.g., from "arms/jacket" to "jacket")
        int lastSlash = refLower.lastIndexOf('/');
        // A trailing slash leaves no last segment, so the segment fallback is skipped.
        if (lastSlash >= 0 && lastSlash < refLower.length() - 1) {
            String lastSegment = refLower.substring(lastSlash + 1);
            if (PNG_FILES.containsKey(lastSegment)) {
                return PNG_FILES.get(lastSegment);
            }
            if (!lastSegment.endsWith(".png") && PNG_FILES.containsKey(lastSegment + ".png")) {
                return PNG_FILES.get(lastSegment + ".png");
            }
        }
        return null;
    }

    /**
     * Accepts RRGGBBAA or RRGGBB, with or without a leading #. Any other length, or non-hex
     * digits, returns 0, which is the same value as fully transparent black.
     */
    public static int parseHexColorToABGR(String hex) {
        // Empty or blank input returns 0. Whitespace other than a single space also ends at 0,
        // because trimming leaves a zero-length string.
        if (hex == null || hex.isEmpty() || hex.equals(" ")) return 0;
        String s = hex.trim();
        if (s.startsWith("#")) s = s.substring(1);
        try {
            if (s.length() == 8) {
                // RRGGBBAA format
                int r = Integer.parseInt(s.substring(0, 2), 16);
                int g = Integer.parseInt(s.substring(2, 4), 16);
                int b = Integer.parseInt(s.substring(4, 6), 16);
                int a = Integer.parseInt(s.substring(6, 8), 16);
                // Pack as ABGR
                return (a << 24) | (b << 16) | (g << 8) | r;
            } else if (s.length() == 6) {
                // RRGGBB format
                int r = Integer.parseInt(s.substring(0, 2), 16);
                int g = Integer.parseInt(s.substring(2, 4), 16);
                int b = Integer.parseInt(s.substring(4, 6), 16);
                int a = 255;
                return (a << 24) | (b << 16) | (g << 8) | r;
            }
        } catch (NumberFormatException e) {
            // ignore
        }
        return 0;
    }

    /**
     * Returns the live registry, not a copy, so a reload changes what callers see.
     */
    public static Map<String, SuitData> getSuits() {
        return SUITS;
    }

    /**
     * Exact, case-sensitive match on the stored suit name, unlike the lowercasing lookup in
     * findModel.
     */
    public static SuitData getSuit(String name) {
        return SUITS.get(name);
    }

    /**
     * Existing files are never overwritten. Any write error is logged and init goes on to load
     * whatever is present.
     */
    private static void createSampleFiles(File dir) {
        try {
            File sampleSuit = new File(dir, "farmer.suit.json");
            File sampleModel = new File(dir, "farmer_body.model.json");

            // The sample suit refers to the model by its file name, which findModel matches
            // through the file-name key stored in MODELS.
            if (!sampleSuit.exists()) {
                try (FileWriter writer = new FileWriter(sampleSuit)) {
                    writer.write("{\n" +
                            "  \"name\": \"farmer\",\n" +
                            "  \"body\": \"farmer_body.model.json\",\n" +
                            "  \"head\": \"\",\n" +
                            "  \"legs\": \"\",\n" +
                            "  \"boots\": \"\"\n" +
                            "}\n");
                }
            }

            if (!sampleModel.exists()) {
                try (FileWriter writer = new FileWriter(sampleModel)) {
                    writer.write("{\n" +
                            "  \"name\": \"farmer_body\",\n" +
                            "  \"type\": \"body\",\n" +
                            "  \"vocabulary\": {\n" +
                            "    \"A\": \"#FF0000FF\",\n" +
                            "    \"B\": \"#00FF00FF\",\n" +
                            "    \" \": \"#00000000\"\n" +
                            "  },\n" +
                            "  \"right_arm\": [\"A\", \"B\", \"A\", \"B\"],\n" +
                            "  \"left_arm\": [\"B\", \"A\", \"B\", \"A\"],\n" +
                            "  \"body\": [\"A\", \"A\", \"B\", \"B\", \" \", \" \"]\n" +
                            "}\n");
                }
            }
        } catch (Exception e) {
            LOGGER.error("Failed to create sample suit files", e);
        }
    }
}
