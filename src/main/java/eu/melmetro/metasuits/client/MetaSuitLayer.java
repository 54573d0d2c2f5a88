/*
 * Draws cosmetic suits over a player each frame as a render layer on the player renderer. render
 * reads the player's comma-separated suit keys from ClientSuitHolder and resolves each one through
 * SuitManager. It passes each suit it finds to renderSingleSuit, which handles head, body, legs
 * and boots in that order. A slot with 3D elements is drawn by BlockbenchModelRenderer after the
 * pose is moved onto the matching vanilla limb. Any other slot goes to render2DPart, which poses
 * one of four prebuilt models from the parent player model and shows only that slot's parts. The
 * four models are built once and shared by every player and frame, so their pose and visibility
 * are rewritten on each use.
 */
package eu.melmetro.metasuits.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import eu.melmetro.metasuits.data.SuitData;
import eu.melmetro.metasuits.data.SuitModel;
import eu.melmetro.metasuits.manager.SuitManager;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class MetaSuitLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    /**
     * Armor-layout models (64x32 texture) used when the texture is in armor format; outer is
     * inflated by 1.0 and used for head, body and boots.
     */
    private final HumanoidArmorModel<AbstractClientPlayer> outerArmorModel;
    /**
     * Inflated by only 0.5 and used just for the LEGS slot, so leggings sit inside the outer
     * shell.
     */
    private final HumanoidArmorModel<AbstractClientPlayer> innerArmorModel;
    /**
     * Full-skin-layout models (64x64) for textures that are not armor format, inflated 0.5 (outer)
     * and 0.25 (inner), half of the armor values, so they hug the body more closely.
     */
    private final HumanoidModel<AbstractClientPlayer> outerHumanoidModel;
    private final HumanoidModel<AbstractClientPlayer> innerHumanoidModel;

    public MetaSuitLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);

        // 1. ARMADURA ESTÁNDAR (texturas 64x32)
        ModelPart armorPart = LayerDefinition.create(HumanoidArmorModel.createBodyLayer(new CubeDeformation(1.0F)), 64, 32).bakeRoot();
        this.outerArmorModel = new HumanoidArmorModel<>(armorPart);
        ModelPart armorPartInner = LayerDefinition.create(HumanoidArmorModel.createBodyLayer(new CubeDeformation(0.5F)), 64, 32).bakeRoot();
        this.innerArmorModel = new HumanoidArmorModel<>(armorPartInner);

        // 2. CUERPO COMPLETO (texturas 64x64)
        // Usamos 64x64 y HumanoidModel estándar, con la misma disposición UV que la skin.
        ModelPart fullPart = LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.5F), 0.0F), 64, 64).bakeRoot();
        this.outerHumanoidModel = new HumanoidModel<>(fullPart);

        ModelPart fullPartInner = LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.25F), 0.0F), 64, 64).bakeRoot();
        this.innerHumanoidModel = new HumanoidModel<>(fullPartInner);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // A null or empty string means the player wears nothing, and the layer draws nothing.
        String suitName = ClientSuitHolder.getPlayerSuit(player.getUUID());
        if (suitName == null || suitName.isEmpty()) return;

        PlayerModel<AbstractClientPlayer> playerModel = this.getParentModel();

        // Several suits can be stacked: " hat, jacket,,boots" yields "hat", "jacket" and "boots",
        // with blank entries skipped. A key with no loaded suit, for example after a reload
        // removed it, is skipped silently.
        for (String key : suitName.split(",")) {
            key = key.trim();
            if (key.isEmpty()) continue;
            SuitData suit = SuitManager.getSuit(key);
            if (suit == null) continue;

            renderSingleSuit(poseStack, buffer, packedLight, playerModel, suit);
        }
    }

    /**
     * Each slot is drawn only when the suit has a texture for it. Each slot gets its own
     * translucent buffer for that texture, and the slot's model decides between the 3D path and
     * the flat 2D path.
     */
    private void renderSingleSuit(PoseStack poseStack, MultiBufferSource buffer, int packedLight, PlayerModel<AbstractClientPlayer> playerModel, SuitData suit) {

        // --- CASCO ---
        if (suit.getHeadTexture() != null) {
            ResourceLocation tex = suit.getHeadTexture();
            VertexConsumer builder = buffer.getBuffer(RenderType.entityTranslucent(tex));
            SuitModel headModel = suit.getHeadModel();

            if (headModel != null && headModel.has3DElements()) {
                // The push/pop pair keeps the limb transform from leaking into the next slot,
                // which must start again from the layer's base pose.
                poseStack.pushPose();
                // Seguir rotación de la cabeza vanilla
                playerModel.head.translateAndRotate(poseStack);
                BlockbenchModelRenderer.render3DModel(poseStack, builder, headModel, "head", packedLight);
                poseStack.popPose();
            } else {
                render2DPart(poseStack, builder, playerModel, suit, tex, packedLight, Slot.HEAD);
            }
        }

        // --- CUERPO (CHEST) ---
        if (suit.getBodyTexture() != null) {
            ResourceLocation tex = suit.getBodyTexture();
            VertexConsumer builder = buffer.getBuffer(RenderType.entityTranslucent(tex));
            SuitModel bodyModel = suit.getBodyModel();

            if (bodyModel != null && bodyModel.has3DElements()) {
                poseStack.pushPose();
                // Seguir rotación del cuerpo vanilla
                playerModel.body.translateAndRotate(poseStack);
                BlockbenchModelRenderer.render3DModel(poseStack, builder, bodyModel, "body", packedLight);
                poseStack.popPose();
            } else {
                render2DPart(poseStack, builder, playerModel, suit, tex, packedLight, Slot.BODY);
            }
        }

        // --- PANTS (LEGS) ---
        if (suit.getLegsTexture() != null) {
            ResourceLocation tex = suit.getLegsTexture();
            VertexConsumer builder = buffer.getBuffer(RenderType.entityTranslucent(tex));
            SuitModel legsModel = suit.getLegsModel();

            if (legsModel != null && legsModel.has3DElements()) {
                poseStack.pushPose();
                // Leemos la rotación de rightLeg así el 3D se balancea al caminar.
                playerModel.rightLeg.translateAndRotate(poseStack);
                BlockbenchModelRenderer.render3DModel(poseStack, builder, legsModel, "legs", packedLight);
                poseStack.popPose();
            } else {
                render2DPart(poseStack, builder, playerModel, suit, tex, packedLight, Slot.LEGS);
            }
        }

        // --- BOOTS ---
        if (suit.getBootsTexture() != null) {
            ResourceLocation tex = suit.getBootsTexture();
            VertexConsumer builder = buffer.getBuffer(RenderType.entityTranslucent(tex));
            SuitModel bootsModel = suit.getBootsModel();

            if (bootsModel != null && bootsModel.has3DElements()) {
                poseStack.pushPose();
                // Rotación compartida con pantalones
                playerModel.rightLeg.translateAndRotate(poseStack);
                BlockbenchModelRenderer.render3DModel(poseStack, builder, bootsModel, "boots", packedLight);
                poseStack.popPose();
            } else {
                render2DPart(poseStack, builder, playerModel, suit, tex, packedLight, Slot.BOOTS);
            }
        }
    }

    private enum Slot { HEAD, BODY, LEGS, BOOTS }

    /**
     * Handles one slot with a vanilla-shaped model; which model family is used depends on how
     * ClientSuitTextureManager classifies this texture.
     */
    private void render2DPart(PoseStack poseStack, VertexConsumer vc, PlayerModel<AbstractClientPlayer> playerModel, SuitData suit, ResourceLocation texture, int packedLight, Slot slot) {

        // Verificamos el formato una sola vez para ambos renderizadores
        boolean isArmorFormat = ClientSuitTextureManager.isArmorFormat(texture);

        // --- RENDERIZADO DE ARMADURA ESTÁNDAR ---
        if (isArmorFormat) {
            // LEGS uses the less inflated inner model; HEAD, BODY and BOOTS use the outer one.
            HumanoidArmorModel<AbstractClientPlayer> model = (slot == Slot.LEGS) ? innerArmorModel : outerArmorModel;

            // Copying the parent's pose makes the suit follow walking, sneaking and head turns.
            // Hiding every part afterwards is needed because the shared model still holds the
            // visibility set for the previous slot or player.
            playerModel.copyPropertiesTo(model);
            model.setAllVisible(false);

            switch (slot) {
                case HEAD:
                    model.head.visible = true; model.hat.visible = true;
                    break;
                // A body texture also covers missing slots. With a body texture but no head
                // texture, head and hat show it too. With neither legs nor boots textures, the
                // legs show it as well, so a body-only suit paints the whole figure.
                case BODY:
                    model.body.visible = true; model.rightArm.visible = true; model.leftArm.visible = true;
                    if (suit.getHeadTexture() == null) {
                        model.head.visible = true;
                        model.hat.visible = true;
                    }
                    if (suit.getLegsTexture() == null && suit.getBootsTexture() == null) {
                        model.rightLeg.visible = true; model.leftLeg.visible = true;
                    }
                    break;
                case LEGS:
                    model.body.visible = true; model.rightLeg.visible = true; model.leftLeg.visible = true;
                    break;
                case BOOTS:
                    model.rightLeg.visible = true; model.leftLeg.visible = true;
                    break;
            }
            // NO_OVERLAY draws the suit without the hurt or white-flash tint.
            model.renderToBuffer(poseStack, vc, packedLight, OverlayTexture.NO_OVERLAY);
        }

        // --- RENDERIZADO DE CUERPO COMPLETO (64x64) ---
        else {
            // Same slot rules as the armor branch, but on the 64x64 skin-layout models.
            HumanoidModel<AbstractClientPlayer> model = (slot == Slot.LEGS) ? innerHumanoidModel : outerHumanoidModel;

            playerModel.copyPropertiesTo(model);
            model.setAllVisible(false);

            switch (slot) {
                case HEAD:
                    model.head.visible = true; model.hat.visible = true;
                    break;
                case BODY:
                    model.body.visible = true; model.rightArm.visible = true; model.leftArm.visible = true;
                    if (suit.getHeadTexture() == null) {
                        model.head.visible = true;
                        model.hat.visible = true;
                    }
                    if (suit.getLegsTexture() == null && suit.getBootsTexture() == null) {
                        model.rightLeg.visible = true; model.leftLeg.visible = true;
                    }
                    break;
                case LEGS:
                    model.body.visible = true; model.rightLeg.visible = true; model.leftLeg.visible = true;
                    break;
                case BOOTS:
                    model.rightLeg.visible = true; model.leftLeg.visible = true;
                    break;
            }
            model.renderToBuffer(poseStack, vc, packedLight, OverlayTexture.NO_OVERLAY);
        }
    }
}
