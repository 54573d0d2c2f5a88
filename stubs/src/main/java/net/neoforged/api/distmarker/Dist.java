// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.neoforged.api.distmarker;

/** The two sides a mod can be loaded on. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
