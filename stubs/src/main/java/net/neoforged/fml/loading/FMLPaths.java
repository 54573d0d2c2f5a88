// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.neoforged.fml.loading;

import java.nio.file.Path;

/** The folders the loader was started with. */
public enum FMLPaths {
    GAMEDIR;

    private Path path;

    public Path get() { return path; }

    public static void loadAbsolutePaths(Path gameDir) {
        GAMEDIR.path = gameDir.toAbsolutePath().normalize();
    }
}
