// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

/** The seven-part humanoid model: head, hat, body, arms and legs. */
public class HumanoidModel<T extends LivingEntity> {
    public final ModelPart head;
    public final ModelPart hat;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;

    public HumanoidModel(ModelPart root) {
        head = root.getChild("head");
        hat = root.getChild("hat");
        body = root.getChild("body");
        rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
    }

    /** The humanoid boxes in the skin's texture layout, grown by the deformation. */
    public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        mesh.addPart("head", 0, 0, -4, -8, -4, 8, 8, 8, deformation, 0, yOffset, 0);
        mesh.addPart("hat", 32, 0, -4, -8, -4, 8, 8, 8, deformation.extend(0.5F), 0, yOffset, 0);
        mesh.addPart("body", 16, 16, -4, 0, -2, 8, 12, 4, deformation, 0, yOffset, 0);
        mesh.addPart("right_arm", 40, 16, -3, -2, -2, 4, 12, 4, deformation, -5, 2 + yOffset, 0);
        mesh.addPart("left_arm", 40, 16, -1, -2, -2, 4, 12, 4, deformation, 5, 2 + yOffset, 0);
        mesh.addPart("right_leg", 0, 16, -2, 0, -2, 4, 12, 4, deformation, -1.9F, 12 + yOffset, 0);
        mesh.addPart("left_leg", 0, 16, -2, 0, -2, 4, 12, 4, deformation, 1.9F, 12 + yOffset, 0);
        return mesh;
    }

    private List<ModelPart> parts() {
        return List.of(head, hat, body, rightArm, leftArm, rightLeg, leftLeg);
    }

    /** Turns the head to where the entity looks, in degrees relative to its body. */
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only the head and hat are posed here; the game's HumanoidModel also swings arms and legs
        // from limbSwing, limbSwingAmount and ageInTicks, which this stub ignores.
        head.yRot = (float) Math.toRadians(netHeadYaw);
        head.xRot = (float) Math.toRadians(headPitch);
        hat.copyFrom(head);
    }

    public void copyPropertiesTo(HumanoidModel<T> other) {
        List<ModelPart> theirs = other.parts();
        List<ModelPart> mine = parts();
        // Only the seven part poses are copied, paired by list order; the game also copies arm
        // poses, crouching and the attack, riding and young values.
        for (int i = 0; i < mine.size(); i++) theirs.get(i).copyFrom(mine.get(i));
    }

    public void setAllVisible(boolean visible) {
        for (ModelPart part : parts()) part.visible = visible;
    }

    public void renderToBuffer(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
        for (ModelPart part : parts()) part.render(poseStack, consumer, packedLight, packedOverlay);
    }
}
