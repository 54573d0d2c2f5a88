/*
 * Draws a parsed Blockbench-style suit model as textured quads into a vertex consumer.
 * render3DModel reads the texture size and hands each element to renderElement. renderElement
 * converts the element's box corners from 16-units-per-block space, centered on 8, into block
 * units with Y flipped. It then applies the element's single-axis rotation about its origin and
 * calls drawFace for each named face that is present. drawFace scales the face's pixel UVs by the
 * texture size and emits four vertices through addVertex. Each level pushes and pops the pose
 * stack, so one element's rotation never carries over to the next.
 */
package eu.melmetro.metasuits.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import eu.melmetro.metasuits.data.BlockbenchElement;
import eu.melmetro.metasuits.data.ElementFace;
import eu.melmetro.metasuits.data.ElementRotation;
import eu.melmetro.metasuits.data.SuitModel;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.OverlayTexture;

public class BlockbenchModelRenderer {

    /**
     * A null model or one without 3D elements draws nothing, and the push and pop around the loop
     * leave the caller's stack as it was.
     */
    public static void render3DModel(PoseStack poseStack, VertexConsumer vertexConsumer, SuitModel model, String slotType, int packedLight) {
        if (model == null || !model.has3DElements()) return;
        poseStack.pushPose();

        // The size falls back to 32 by 32 when the model gives fewer than two values; drawFace
        // divides pixel UVs by these.
        float texW = 32;
        float texH = 32;
        if (model.getTexture_size() != null && model.getTexture_size().size() >= 2) {
            texW = model.getTexture_size().get(0);
            texH = model.getTexture_size().get(1);
        }

        List<BlockbenchElement> elements = model.getElements();
        for (BlockbenchElement element : elements) {
            renderElement(poseStack, vertexConsumer, element, texW, texH, packedLight);
        }

        poseStack.popPose();
    }

    private static void renderElement(PoseStack poseStack, VertexConsumer vc, BlockbenchElement element, float texW, float texH, int packedLight) {
        float[] from = element.getFrom();
        float[] to = element.getTo();
        // Elements without three-component corners are skipped before any push, so no pop is
        // needed.
        if (from == null || to == null || from.length < 3 || to.length < 3) return;

        poseStack.pushPose();

        // Ported standard Blockbench to Minecraft coordinate space mapping
        float x1 = (from[0] - 8.0f) / 16.0f;
        float x2 = (to[0] - 8.0f) / 16.0f;
        // Flipping Y swaps which corner gives the smaller value: from y 0 and to y 16 give y1 = -1
        // and y2 = 0. Likewise from x 0 and to x 16 give x1 = -0.5 and x2 = 0.5.
        float y1 = -to[1] / 16.0f;
        float y2 = -from[1] / 16.0f;
        float z1 = (from[2] - 8.0f) / 16.0f;
        float z2 = (to[2] - 8.0f) / 16.0f;

        ElementRotation rot = element.getRotation();
        if (rot != null && rot.getAngle() != 0.0f) {
            float[] origin = rot.getOrigin();
            // A missing origin component becomes 0 in block units, which is Blockbench 8 for X and
            // Z and 0 for Y.
            float ox = (origin != null && origin.length > 0 ? (origin[0] - 8.0f) : 0.0f) / 16.0f;
            float oy = (origin != null && origin.length > 1 ? (-origin[1]) : 0.0f) / 16.0f;
            float oz = (origin != null && origin.length > 2 ? (origin[2] - 8.0f) : 0.0f) / 16.0f;

            // Moving to the origin, rotating, then moving back turns the element about its own
            // origin instead of about the model's zero point.
            poseStack.translate(ox, oy, oz);

            // The axis is matched case-insensitively and defaults to y; any other string applies
            // no rotation.
            String axis = rot.getAxis() != null ? rot.getAxis().toLowerCase() : "y";
            float angle = rot.getAngle();

            // Y is negated, which mirrors the model, so turns about x and z take the opposite
            // angle.
            switch (axis) {
                case "x":
                    poseStack.mulPose(Axis.XP.rotationDegrees(-angle));
                    break;
                case "y":
                    poseStack.mulPose(Axis.YP.rotationDegrees(angle));
                    break;
                case "z":
                    poseStack.mulPose(Axis.ZP.rotationDegrees(-angle));
                    break;
            }
            poseStack.translate(-ox, -oy, -oz);
        }

        PoseStack.Pose pose = poseStack.last();
        Map<String, ElementFace> faces = element.getFaces();
        // This pop matches the push above, so the stack stays balanced on this early exit.
        if (faces == null) {
            poseStack.popPose();
            return;
        }

        // --- North Face (Z = z1) ---
        if (faces.containsKey("north")) {
            // Each call passes four corners in order, then the outward normal; the corner order
            // lines up with the UV order in drawFace.
            drawFace(pose, vc, faces.get("north"), x2, y1, z1, x1, y1, z1, x1, y2, z1, x2, y2, z1, 0, 0, -1, texW, texH, packedLight);
        }

        // --- South Face (Z = z2) ---
        if (faces.containsKey("south")) {
            drawFace(pose, vc, faces.get("south"), x1, y1, z2, x2, y1, z2, x2, y2, z2, x1, y2, z2, 0, 0, 1, texW, texH, packedLight);
        }

        // --- East Face (X = x2) ---
        if (faces.containsKey("east")) {
            drawFace(pose, vc, faces.get("east"), x2, y1, z2, x2, y1, z1, x2, y2, z1, x2, y2, z2, 1, 0, 0, texW, texH, packedLight);
        }

        // --- West Face (X = x1) ---
        if (faces.containsKey("west")) {
            drawFace(pose, vc, faces.get("west"), x1, y1, z1, x1, y1, z2, x1, y2, z2, x1, y2, z1, -1, 0, 0, texW, texH, packedLight);
        }

        // --- Up Face (Y = y1) ---
        if (faces.containsKey("up")) {
            // With Y flipped, y1 is the top of the box, so the up face sits at y1 with a -Y normal
            // in this space.
            drawFace(pose, vc, faces.get("up"), x1, y1, z2, x2, y1, z2, x2, y1, z1, x1, y1, z1, 0, -1, 0, texW, texH, packedLight);
        }

        // --- Down Face (Y = y2) ---
        if (faces.containsKey("down")) {
            drawFace(pose, vc, faces.get("down"), x1, y2, z1, x2, y2, z1, x2, y2, z2, x1, y2, z2, 0, 1, 0, texW, texH, packedLight);
        }

        poseStack.popPose();
    }

    private static void drawFace(PoseStack.Pose pose, VertexConsumer vc, ElementFace face, float px0, float py0, float pz0, float px1, float py1, float pz1, float px2, float py2, float pz2, float px3, float py3, float pz3, float nx, float ny, float nz, float texW, float texH, int packedLight) {
        float[] uv = face.getUv();
        float u0 = 0.0f, v0 = 0.0f, u1 = 1.0f, v1 = 1.0f;
        if (uv != null && uv.length >= 4) {
            // For example, uv 0,0,8,8 on a 32-wide texture gives u and v from 0 to 0.25. Without
            // four values, the whole texture from 0 to 1 is used.
            u0 = uv[0] / texW;
            v0 = uv[1] / texH;
            u1 = uv[2] / texW;
            v1 = uv[3] / texH;
        }

        // Emit the four corners of the quad with the face's UV rectangle
        addVertex(pose, vc, px0, py0, pz0, u1, v0, nx, ny, nz, packedLight);
        // The first corner takes u1 and the second takes u0, so U runs from the second corner back
        // toward the first.
        addVertex(pose, vc, px1, py1, pz1, u0, v0, nx, ny, nz, packedLight);
        addVertex(pose, vc, px2, py2, pz2, u0, v1, nx, ny, nz, packedLight);
        addVertex(pose, vc, px3, py3, pz3, u1, v1, nx, ny, nz, packedLight);
    }

    private static void addVertex(PoseStack.Pose pose, VertexConsumer vc, float x, float y, float z, float u, float v, float nx, float ny, float nz, int packedLight) {
        // Each vertex is opaque white, so the texture color is unchanged, and it gets no damage
        // overlay and the caller's packed light. setNormal with the pose transforms the normal
        // along with the position.
        vc.addVertex(pose.pose(), x, y, z)
          .setColor(255, 255, 255, 255)
          .setUv(u, v)
          .setOverlay(OverlayTexture.NO_OVERLAY)
          .setLight(packedLight)
          .setNormal(pose, nx, ny, nz);
    }
}
