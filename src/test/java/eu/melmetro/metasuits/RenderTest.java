/*
 * Tests how suits are drawn on the player renderers and how armor is hidden during drawing. The
 * render helper logs a player in, gives it a comma list of suits with armor shown, renders it
 * through the renderer of one skin model into a recording buffer source and returns the vertices
 * grouped by render type. Each recorded vertex holds eight floats, position x, y, z, then u, v,
 * then the normal, and positions are in blocks, so pixel values are divided by 16. The drawn
 * helper picks the vertices written with the translucent entity render type of one texture, giving
 * null when that texture drew nothing.
 */
package eu.melmetro.metasuits;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import eu.melmetro.metasuits.client.ClientSuitHolder;
import eu.melmetro.metasuits.manager.SuitManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** Jobs 8 and 9: suits drawn on the player renderers, and armor hidden while a player is drawn. */
class RenderTest {

    /** Renders the player through the renderer of the given skin, with the given comma list of suits. */
    private static Map<RenderType, List<float[]>> render(PlayerSkin.Model skin, String suits) {
        LocalPlayer player = TestHost.singleplayer();
        ClientSuitHolder.setPlayerSuit(player.getUUID(), suits, false);
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // The skin map holds one renderer per skin model, so looping over the models below checks
        // both the wide and the slim renderer.
        Minecraft.getInstance().getSkinMap().get(skin).render(player, 0, 1, new PoseStack(), buffers, 0xF000F0);
        return buffers.vertices();
    }

    private static List<float[]> drawn(Map<RenderType, List<float[]>> vertices, ResourceLocation texture) {
        return vertices.get(RenderType.entityTranslucent(texture));
    }

    @Test
    void bothPlayerRenderersDrawTheSuitWithItsTextures() throws Exception {
        TestHost.library("coat.png", "64x64");
        for (PlayerSkin.Model skin : PlayerSkin.Model.values()) {
            Map<RenderType, List<float[]>> vertices = render(skin, "coat");
            // A single 64x64 PNG named coat becomes a body suit, and its texture must be the only
            // one drawn, whatever the skin model.
            assertEquals(List.of(SuitManager.getSuit("coat").getBodyTexture()), vertices.keySet().stream().map(RenderType::texture).toList());
            // 28 vertices is what the body texture draws when it alone covers every slot, as the
            // only suit below shows too.
            assertEquals(28, drawn(vertices, SuitManager.getSuit("coat").getBodyTexture()).size());
        }
        // An empty list selects no suit, so nothing at all is recorded.
        assertTrue(render(PlayerSkin.Model.WIDE, "").isEmpty());
    }

    @Test
    void armorIsEmptyOnlyWhileAFlaggedPlayerIsDrawn() {
        LocalPlayer player = TestHost.singleplayer();
        ItemStack helmet = new ItemStack("iron_helmet", 1);
        ItemStack sword = new ItemStack("iron_sword", 1);
        List<String> seen = new ArrayList<>();
        PlayerRenderer renderer = new PlayerRenderer(false);
        // The extra layer records the head and main-hand items at the moment layers run, which
        // shows what the renderer swapped out for drawing.
        renderer.addLayer(new RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>(renderer) {
            public void render(PoseStack pose, MultiBufferSource buffer, int light, AbstractClientPlayer p, float a, float b, float c, float d, float e, float f) {
                seen.add(p.getItemBySlot(EquipmentSlot.HEAD) + "/" + p.getItemBySlot(EquipmentSlot.MAINHAND));
            }
        });
        player.setItemSlot(EquipmentSlot.HEAD, helmet);
        player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        // Flagged first and unflagged second, so the first record must show an empty head and the
        // second the helmet, while the sword is untouched both times.
        for (boolean hide : new boolean[] {true, false}) {
            ClientSuitHolder.setPlayerSuit(player.getUUID(), "", hide);
            renderer.render(player, 0, 1, new PoseStack(), new MultiBufferSource.BufferSource(), 0);
            // After every render the helmet is back in its slot, so hiding lasts only while the
            // player is drawn.
            assertEquals(helmet, player.getItemBySlot(EquipmentSlot.HEAD));
        }
        assertEquals(List.of("0 air/1 iron_sword", "1 iron_helmet/1 iron_sword"), seen);
    }

    @Test
    void armorLayoutUsesTheArmorModelsAndLegsTheInnerOnes() throws Exception {
        // The 128x64 PNGs take the armor layout and the 64x64 ones the skin layout; hat and helmet
        // go to the head, pants and leggings to the legs.
        TestHost.library("helmet.png", "128x64", "hat.png", "64x64", "pants.png", "128x64", "leggings.png", "64x64");
        // The head's front face starts at v = 8 pixels: 8/32 on the 64x32 armor layout, 8/64 on the skin layout.
        assertEquals(0.25F, drawn(render(PlayerSkin.Model.WIDE, "helmet"), SuitManager.getSuit("helmet").getHeadTexture()).get(0)[4]);
        assertEquals(0.125F, drawn(render(PlayerSkin.Model.WIDE, "hat"), SuitManager.getSuit("hat").getHeadTexture()).get(0)[4]);
        // A leg's front face lies at z = -2 pixels less the growth: 0.5 on the inner armor model, 0.25 on the inner skin model.
        List<float[]> pants = drawn(render(PlayerSkin.Model.WIDE, "pants"), SuitManager.getSuit("pants").getLegsTexture());
        // Three quads of four vertices are drawn with the pants texture; the fifth vertex starts
        // the second quad, which the check below reads.
        assertEquals(12, pants.size());
        // -2.5 pixels is -2 less a growth of 0.5, divided by 16 to reach blocks; the leggings
        // below give -2 less 0.25.
        assertEquals(-2.5F / 16, pants.get(4)[2], 1e-6);
        List<float[]> leggings = drawn(render(PlayerSkin.Model.WIDE, "leggings"), SuitManager.getSuit("leggings").getLegsTexture());
        assertEquals(-2.25F / 16, leggings.get(4)[2], 1e-6);
    }

    @Test
    void bodyTextureAlsoCoversTheSlotsWithoutTextures() throws Exception {
        TestHost.library(
                "full.suit.json", "{\"name\": \"full\", \"body\": \"top.png\", \"head\": \"hood.png\", \"boots\": \"shoe.png\"}",
                "top.png", "64x64", "hood.png", "64x64", "shoe.png", "64x64",
                "only.suit.json", "{\"name\": \"only\", \"body\": \"top.png\"}");
        // The full suit gives head and boots their own textures, so its body texture covers only
        // the body and legs and draws 12 vertices.
        assertEquals(12, drawn(render(PlayerSkin.Model.WIDE, "full"), SuitManager.getSuit("full").getBodyTexture()).size());
        // The only suit has nothing but a body texture, which then covers all four slots and draws
        // 28 vertices.
        assertEquals(28, drawn(render(PlayerSkin.Model.WIDE, "only"), SuitManager.getSuit("only").getBodyTexture()).size());
    }

    @Test
    void commaListDrawsKnownSuitsInOrder() throws Exception {
        TestHost.library("shirt.png", "64x64", "cap.png", "64x64");
        // Blank entries, an unknown name and a trailing comma are skipped, while the known suits
        // keep the order in which they were listed: the shirt's body texture first, then the cap's
        // head texture.
        Map<RenderType, List<float[]>> vertices = render(PlayerSkin.Model.WIDE, "shirt, ,nobody,cap,");
        assertEquals(List.of(SuitManager.getSuit("shirt").getBodyTexture(), SuitManager.getSuit("cap").getHeadTexture()),
                vertices.keySet().stream().map(RenderType::texture).toList());
    }

    @Test
    void blockbenchElementIsDrawnWhereFromToRotationAndUvPutIt() throws Exception {
        // The face spans x 8..12 and y 0..4 in model units; taking 8 off x and z, negating y and
        // dividing by 16 gives x 0..0.25 and y -0.25..0, and the uv 4 on a 16-pixel texture gives
        // 0.25.
        String element = "{\"from\": [8, 0, 8], \"to\": [12, 4, 10], \"rotation\": {\"angle\": 90, \"axis\": \"y\", \"origin\": [12, 0, 8]},"
                + " \"faces\": {\"north\": {\"uv\": [0, 0, 4, 4]}}}";
        // The second element has a two-value from and the third has no faces; neither draws
        // anything, which is why only four vertices come back.
        TestHost.library("bbtex.png", "16x16", "visor.json", "{\"type\": \"head\", \"texture_size\": [16, 16], \"textures\": {\"0\": \"bbtex\"},"
                + " \"elements\": [" + element + ", {\"from\": [0, 0], \"to\": [1, 1, 1], \"faces\": {\"north\": {}}}, {\"from\": [0, 0, 0], \"to\": [1, 1, 1]}]}");
        List<float[]> vertices = drawn(render(PlayerSkin.Model.WIDE, "visor"), SuitManager.getSuit("visor").getHeadTexture());
        // The north face spans x 0..0.25, y -0.25..0 at z 0, turned 90 degrees about y around (0.25, 0, 0).
        float[][] expected = {
            {0.25F, -0.25F, 0, 0.25F, 0, -1, 0, 0}, {0.25F, -0.25F, 0.25F, 0, 0, -1, 0, 0},
            {0.25F, 0, 0.25F, 0, 0.25F, -1, 0, 0}, {0.25F, 0, 0, 0.25F, 0.25F, -1, 0, 0}};
        assertEquals(4, vertices.size());
        for (int i = 0; i < 4; i++) assertArrayEquals(expected[i], vertices.get(i), 1e-6F);
    }

    @Test
    void xAndZRotationsTurnTheElementAsAuthored() throws Exception {
        // Both elements are the same upright face from (8, 8, 8) to (12, 16, 8), turned 90 degrees
        // about their shared pivot (8, 8, 8), one about x and one about z.
        String face = "\"from\": [8, 8, 8], \"to\": [12, 16, 8], \"faces\": {\"north\": {}}";
        TestHost.library("tilt.json", "{\"type\": \"head\", \"elements\": ["
                + "{" + face + ", \"rotation\": {\"angle\": 90, \"axis\": \"x\", \"origin\": [8, 8, 8]}},"
                + " {" + face + ", \"rotation\": {\"angle\": 90, \"axis\": \"z\", \"origin\": [8, 8, 8]}}]}");
        List<float[]> vertices = drawn(render(PlayerSkin.Model.WIDE, "tilt"), SuitManager.getSuit("tilt").getHeadTexture());
        // The corner at (8, 16, 8), 8 above the pivot, turns towards +z about x and towards -x about z.
        assertArrayEquals(new float[] {0, -0.5F, 0.5F}, Arrays.copyOf(vertices.get(1), 3), 1e-6F);
        assertArrayEquals(new float[] {-0.5F, -0.5F, 0}, Arrays.copyOf(vertices.get(5), 3), 1e-6F);
    }
}
