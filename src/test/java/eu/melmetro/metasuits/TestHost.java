package eu.melmetro.metasuits;

import eu.melmetro.metasuits.client.ClientSuitTextureManager;
import eu.melmetro.metasuits.manager.SuitManager;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.fml.loading.FMLPaths;

/**
 * Loads the mod once through the launcher's steps, then gives each test its own suit folder and
 * a newly logged-in player.
 */
public final class TestHost {
    public static final Path START_DIR;
    /** The suits that common setup loaded from the folder it created. */
    public static final List<String> SUITS_AT_START;

    static {
        try {
            // The mod is loaded once in the class initializer, so every test class shares one
            // started mod.
            START_DIR = Files.createTempDirectory("metasuits-start");
            Main.load(START_DIR);
            // The suit set is copied now, because later library calls replace the loaded suits.
            SUITS_AT_START = List.copyOf(SuitManager.getSuits().keySet());
        } catch (Exception e) {
            // Wrapping lets a checked exception leave the initializer; every later use of the
            // class then fails.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Makes a game directory whose metasuits/ folder holds the given files (a path, then its JSON
     * text, or for a PNG its size such as "64x64"), and loads it as the Refresh button does.
     */
    public static Path library(String... files) throws IOException {
        // Each call gets a fresh temporary folder, so suits from earlier tests do not leak in.
        Path dir = Files.createTempDirectory("metasuits").resolve("metasuits");
        Files.createDirectories(dir);
        for (int i = 0; i < files.length; i += 2) {
            Path file = dir.resolve(files[i]);
            // Paths may include subfolders such as textures/ or sub/.
            Files.createDirectories(file.getParent());
            if (files[i].endsWith(".png")) {
                String[] size = files[i + 1].split("x");
                BufferedImage image = new BufferedImage(Integer.parseInt(size[0]), Integer.parseInt(size[1]), BufferedImage.TYPE_INT_ARGB);
                image.setRGB(0, 0, 0xFFFF0000);
                ImageIO.write(image, "png", file.toFile());
            } else {
                Files.writeString(file, files[i + 1]);
            }
        }
        // The game directory is pointed at the new folder's parent before reloading, so the reload
        // does not read the previous folder.
        FMLPaths.loadAbsolutePaths(dir.getParent());
        SuitManager.reload();
        // Textures are rebuilt after the reload, so they match the suits just loaded.
        ClientSuitTextureManager.buildClientTextures();
        return dir;
    }

    public static LocalPlayer singleplayer() {
        return Main.logIn(true, true);
    }

    /** Renders one frame of the current screen. */
    public static GuiGraphics frame() {
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(graphics, 0, 0, 1.0F);
        return graphics;
    }

    public static List<String> labels() {
        return Minecraft.getInstance().screen.children().stream().map(AbstractButton::getMessage).map(Object::toString).toList();
    }
}
