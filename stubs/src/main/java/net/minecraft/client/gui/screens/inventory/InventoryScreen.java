// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** The player's inventory: a 176x166 panel centred on the screen. */
public class InventoryScreen extends Screen {
    private int leftPos;
    private int topPos;

    public InventoryScreen(Player player) {
        super(Component.literal("Crafting"));
    }

    @Override
    protected void init() {
        leftPos = (width - 176) / 2;
        topPos = (height - 166) / 2;
    }

    public int getGuiLeft() { return leftPos; }
    public int getGuiTop() { return topPos; }

    /**
     * Turns the entity towards the mouse and renders it through its player renderer into the
     * frame's buffers, centred in the box; the rotations it set are left on the entity.
     */
    public static void renderEntityInInventoryFollowsMouse(GuiGraphics graphics, int x1, int y1, int x2, int y2, int scale, float yOffset, float mouseX, float mouseY, LivingEntity entity) {
        float centerX = (x1 + x2) / 2.0F;
        float centerY = (y1 + y2) / 2.0F;
        float xAngle = (float) Math.atan((centerX - mouseX) / 40.0F);
        float yAngle = (float) Math.atan((centerY - mouseY) / 40.0F);
        entity.yBodyRot = 180.0F + xAngle * 20.0F;
        entity.setYRot(180.0F + xAngle * 40.0F);
        entity.setXRot(-yAngle * 20.0F);
        entity.yHeadRot = entity.getYRot();
        // Only players are drawn here, and scale only moves them. The game draws any living
        // entity, sized by scale.
        if (entity instanceof AbstractClientPlayer player) {
            PoseStack poseStack = graphics.pose();
            poseStack.pushPose();
            poseStack.translate(centerX, centerY + yOffset * scale, 50.0F);
            Minecraft.getInstance().getSkinMap().get(player.getSkin().model()).render(player, 0.0F, 1.0F, poseStack, graphics.bufferSource(), 0xF000F0);
            poseStack.popPose();
        }
    }
}
