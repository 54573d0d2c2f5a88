// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A baked model part: a pose (pivot in pixels, rotation in radians), one box and named children. */
public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public boolean visible = true;
    /** minX, minY, minZ, maxX, maxY, maxZ in pixels, then u0, v0, u1, v1 of the front face; null for none. */
    private final float[] box;
    private final Map<String, ModelPart> children;

    public ModelPart(float[] box, Map<String, ModelPart> children) {
        this.box = box;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void copyFrom(ModelPart other) {
        x = other.x;
        y = other.y;
        z = other.z;
        xRot = other.xRot;
        yRot = other.yRot;
        zRot = other.zRot;
    }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F) {
            poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        }
    }

    /** A visible part draws the front (north) face of its box as one quad, then its children. */
    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
        if (!visible) return;
        poseStack.pushPose();
        translateAndRotate(poseStack);
        if (box != null) {
            PoseStack.Pose pose = poseStack.last();
            Matrix4f matrix = pose.pose();
            float x0 = box[0] / 16.0F, y0 = box[1] / 16.0F, z0 = box[2] / 16.0F, x1 = box[3] / 16.0F, y1 = box[4] / 16.0F;
            float[][] corners = { { x1, y0, box[6], box[7] }, { x0, y0, box[8], box[7] }, { x0, y1, box[8], box[9] }, { x1, y1, box[6], box[9] } };
            for (float[] c : corners) {
                consumer.addVertex(matrix, c[0], c[1], z0).setColor(255, 255, 255, 255).setUv(c[2], c[3])
                        .setOverlay(packedOverlay).setLight(packedLight).setNormal(pose, 0.0F, 0.0F, -1.0F);
            }
        }
        for (ModelPart child : children.values()) child.render(poseStack, consumer, packedLight, packedOverlay);
        poseStack.popPose();
    }
}
