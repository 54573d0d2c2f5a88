// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

/** One frame of GUI drawing: it keeps the texts it was asked to draw and the vertices drawn into its buffers. */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
    private final List<String> texts = new ArrayList<>();

    public PoseStack pose() { return pose; }
    public MultiBufferSource.BufferSource bufferSource() { return bufferSource; }
    public List<String> texts() { return texts; }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        texts.add(text.getString());
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        texts.add(text.getString());
        // This returns x unchanged, while the game returns the x where the drawn text ends.
        return x;
    }

    /** Rectangles draw no texts or textured vertices, so the stand-in keeps nothing of them. */
    public void fill(int minX, int minY, int maxX, int maxY, int color) {
    }

    public void renderOutline(int x, int y, int width, int height, int color) {
    }
}
