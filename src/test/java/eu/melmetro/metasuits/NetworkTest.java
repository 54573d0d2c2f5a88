/*
 * Tests the network side of suit selection: the serverbound choice, the clientbound sync when
 * tracking starts, logout clean-up, the stream codecs and the stored-value format. The serverSide
 * and stored helpers reach the server-side player behind a local player's connection and read its
 * raw attachment string, which tests compare against values such as "cloak:false". The choose
 * helper builds a one-PNG library, opens the inventory and presses the suit button and then the
 * suit, in that order. Client state is read back from ClientSuitHolder, keyed by player UUID, so
 * each test works with a newly logged-in player or a random UUID.
 */
package eu.melmetro.metasuits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.melmetro.metasuits.attachment.MetaSuitAttachment;
import eu.melmetro.metasuits.client.ClientSuitHolder;
import eu.melmetro.metasuits.data.SuitData;
import eu.melmetro.metasuits.network.ClientboundSyncSuitPayload;
import eu.melmetro.metasuits.network.ServerboundEquipSuitPayload;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

/** Jobs 6, 7 and 10: equipping over the network, the sync when tracking starts, and logout. */
class NetworkTest {

    /**
     * Going through the connection gives the same server-side player that stores the attachment
     * and collects received payloads, so a test can check both ends of one login.
     */
    private static ServerPlayer serverSide(LocalPlayer player) {
        return player.connection.getConnection().serverPlayer();
    }

    /**
     * The attachment holds the suit name and the hide-armor flag joined by a colon, as in
     * "cloak:false"; a player who never chose anything reads as "".
     */
    private static String stored(ServerPlayer player) {
        return player.getData(MetaSuitAttachment.EQUIPPED_SUIT.get());
    }

    /** Presses the suit's button on the selection screen opened from the inventory. */
    private static void choose(LocalPlayer player, String suit) throws Exception {
        // library also reloads SuitManager and the client textures, so a suit named cloak exists
        // before the screen is built.
        TestHost.library("cloak.png", "64x64");
        Minecraft.getInstance().setScreen(new InventoryScreen(player));
        // The suit's own button only exists on the selection screen, which is reached through the
        // inventory button, so the two presses must come in this order.
        Main.press("👕");
        Main.press(suit);
    }

    @Test
    void choosingASuitReachesTheServerAndThePlayersTrackingYou() throws Exception {
        LocalPlayer player = TestHost.singleplayer();
        ServerPlayer other = new ServerPlayer(UUID.randomUUID());
        // The other player starts tracking before the choice, so the broadcast reaches it; its
        // received list must hold exactly one sync payload afterwards.
        other.startTracking(serverSide(player));
        choose(player, "cloak");
        assertEquals("cloak", ClientSuitHolder.getPlayerSuit(player.getUUID()));
        // The flag is false because the hide-armor checkbox is never pressed in choose.
        assertEquals("cloak:false", stored(serverSide(player)));
        assertEquals(List.of(new ClientboundSyncSuitPayload(player.getUUID(), "cloak", false)), other.received);
    }

    @Test
    void startingToTrackAPlayerSendsTheirSuit() {
        LocalPlayer player = TestHost.singleplayer();
        ServerPlayer knight = new ServerPlayer(UUID.randomUUID());
        knight.setData(MetaSuitAttachment.EQUIPPED_SUIT.get(), "knight:true");
        // Starting to track knight makes the server send knight's stored value to this player,
        // which shows up on the client as name and flag.
        serverSide(player).startTracking(knight);
        assertEquals("knight", ClientSuitHolder.getPlayerSuit(knight.getUUID()));
        assertTrue(ClientSuitHolder.shouldHideArmor(knight.getUUID()));
    }

    @Test
    void leavingTheWorldClearsSuitsAndHiddenArmor() {
        LocalPlayer player = TestHost.singleplayer();
        ItemStack helmet = new ItemStack("iron_helmet", 1);
        player.setItemSlot(EquipmentSlot.HEAD, helmet);
        ClientSuitHolder.setPlayerSuit(player.getUUID(), "cloak", true);
        // Pre runs while the player is flagged, so the helmet is taken out for drawing;
        // disconnecting before Post clears the holder, and the test expects the head slot to stay
        // empty and the holder to forget both name and flag.
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player));
        Minecraft.getInstance().disconnect();
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player));
        assertNull(ClientSuitHolder.getPlayerSuit(player.getUUID()));
        assertFalse(ClientSuitHolder.shouldHideArmor(player.getUUID()));
        assertTrue(player.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
    }

    @Test
    void storedValueIsParsedAtTheFirstColonAndEmptySendsNothing() {
        LocalPlayer player = TestHost.singleplayer();
        // Each row holds the stored value, the expected name and the expected flag: the name is
        // the text before the first colon, and the rest goes through boolean parsing, so "a:b:c"
        // gives a with "b:c" read as false, "Iron:TRUE" gives true and "plain" with no colon gives
        // false.
        String[][] cases = {{"a:b:c", "a", "false"}, {"Iron:TRUE", "Iron", "true"}, {"Iron:yes", "Iron", "false"}, {"plain", "plain", "false"}};
        for (String[] c : cases) {
            ServerPlayer target = new ServerPlayer(UUID.randomUUID());
            target.setData(MetaSuitAttachment.EQUIPPED_SUIT.get(), c[0]);
            serverSide(player).startTracking(target);
            assertEquals(c[1], ClientSuitHolder.getPlayerSuit(target.getUUID()), c[0]);
            assertEquals(Boolean.parseBoolean(c[2]), ClientSuitHolder.shouldHideArmor(target.getUUID()), c[0]);
        }
        // A player with nothing stored sends no payload, so after the four cases the tracker has
        // received exactly four.
        serverSide(player).startTracking(new ServerPlayer(UUID.randomUUID()));
        assertEquals(cases.length, serverSide(player).received.size());
    }

    @Test
    void aServerWithoutTheModGetsNothingAndThePlayerIsTold() throws Exception {
        // Of the two logins here only the first is without the mod on the server: the choice stays
        // on the client, the attachment keeps its empty default and one chat line explains why.
        LocalPlayer player = Main.logIn(false, false);
        choose(player, "cloak");
        assertEquals("cloak", ClientSuitHolder.getPlayerSuit(player.getUUID()));
        assertEquals("", stored(serverSide(player)));
        assertEquals(List.of("This server does not have MetaSuits: only you can see your suit."), player.chat);

        // With the mod present the same choice reaches the server and no chat line is added.
        LocalPlayer remote = Main.logIn(false, true);
        choose(remote, "cloak");
        assertEquals("cloak:false", stored(serverSide(remote)));
        assertTrue(remote.chat.isEmpty());
    }

    /**
     * Encode and decode share one unpooled buffer, whose reader index stays at zero while writing,
     * so decode reads back exactly what encode wrote.
     */
    private static <T> T roundTrip(StreamCodec<FriendlyByteBuf, T> codec, T value) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        codec.encode(buffer, value);
        return codec.decode(buffer);
    }

    @Test
    void codecsRoundTripWithNullNamesBecomingEmpty() {
        UUID id = UUID.randomUUID();
        // A null suit name is written as an empty string, so the decoded payload equals one built
        // with "".
        assertEquals(new ServerboundEquipSuitPayload("", true), roundTrip(ServerboundEquipSuitPayload.STREAM_CODEC, new ServerboundEquipSuitPayload(null, true)));
        // A comma list survives intact, since the whole list travels as one name.
        assertEquals(new ClientboundSyncSuitPayload(id, "a,b", true), roundTrip(ClientboundSyncSuitPayload.STREAM_CODEC, new ClientboundSyncSuitPayload(id, "a,b", true)));
        assertEquals("", roundTrip(ClientboundSyncSuitPayload.STREAM_CODEC, new ClientboundSyncSuitPayload(id, null, false)).suitName());
        // Every null slot of a SuitData comes back as "", while set slots keep their text,
        // including a file extension.
        SuitData suit = roundTrip(SuitData.STREAM_CODEC, new SuitData("Knight", "helm", null, "pants.png", null));
        assertEquals(List.of("Knight", "helm", "", "pants.png", ""),
                List.of(suit.getName(), suit.getHeadModelName(), suit.getBodyModelName(), suit.getLegsModelName(), suit.getBootsModelName()));
    }

    @Test
    void anEmptyNameRemovesTheSuitButKeepsTheFlag() {
        UUID id = UUID.randomUUID();
        ClientSuitHolder.setPlayerSuit(id, "cloak", false);
        // An empty name removes the stored suit but still records the hide flag, so getPlayerSuit
        // gives null while shouldHideArmor gives true.
        ClientSuitHolder.setPlayerSuit(id, "", true);
        assertNull(ClientSuitHolder.getPlayerSuit(id));
        assertTrue(ClientSuitHolder.shouldHideArmor(id));
    }
}
