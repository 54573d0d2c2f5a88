// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client.resources;

/** A player's skin; its model picks the wide or slim player renderer. */
public record PlayerSkin(Model model) {
    /** The two player model shapes. */
    public enum Model {
        WIDE,
        SLIM
    }
}
