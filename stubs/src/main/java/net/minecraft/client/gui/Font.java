// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client.gui;

/** The game's font; the stand-in draws no glyphs, so it only stands for the font the texts are drawn with. */
public class Font {
}
