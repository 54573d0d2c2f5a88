// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client.renderer.texture;

/** Packed overlay coordinates; NO_OVERLAY means no hurt or flash tint. */
public final class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;
}
