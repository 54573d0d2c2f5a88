/*
 * Client-side handlers that add a suit button to the inventory screen and briefly strip armor from
 * players whose armor should be hidden. Before a player is rendered, non-empty armor slots are
 * emptied and the stacks are stashed by UUID. After rendering, that entry is removed and the
 * stacks are put back, so the Pre and Post handlers work as a pair around each render. Logging out
 * clears both this stash and the suit holder.
 */
package eu.melmetro.metasuits.client;

import eu.melmetro.metasuits.Metasuits;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(value = Dist.CLIENT, modid = Metasuits.MODID)
public class ClientGameEvents {

    /**
     * An entry exists only between the Pre and Post render events of one player.
     */
    private static final Map<UUID, Map<EquipmentSlot, ItemStack>> HIDDEN_ARMOR_CACHE = new HashMap<>();

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof InventoryScreen inventoryScreen) {
            int guiLeft = inventoryScreen.getGuiLeft();
            int guiTop = inventoryScreen.getGuiTop();
            
            // The button is placed 150 right and 60 down from the inventory's top-left corner and
            // is 20 pixels square. Pressing it opens the picker, which is handed the inventory
            // screen.
            Button suitButton = Button.builder(Component.literal("👕"), button -> {
                Minecraft.getInstance().setScreen(new SuitSelectionScreen(inventoryScreen));
            }).bounds(guiLeft + 150, guiTop + 60, 20, 20).build();

            event.addListener(suitButton);
        }
    }

    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();
        if (player == null) return;

        // Only humanoid armor slots are emptied; hand slots stay as they are.
        if (ClientSuitHolder.shouldHideArmor(player.getUUID())) {
            Map<EquipmentSlot, ItemStack> savedArmor = new HashMap<>();
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) {
                    ItemStack current = player.getItemBySlot(slot);
                    if (!current.isEmpty()) {
                        savedArmor.put(slot, current);
                        player.setItemSlot(slot, ItemStack.EMPTY);
                    }
                }
            }
            // The stash is stored only when something was removed, so otherwise Post finds nothing
            // to restore.
            if (!savedArmor.isEmpty()) {
                HIDDEN_ARMOR_CACHE.put(player.getUUID(), savedArmor);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        Player player = event.getEntity();
        if (player == null) return;

        // Using remove instead of get means each stash is restored once and the map does not grow
        // from frame to frame.
        Map<EquipmentSlot, ItemStack> savedArmor = HIDDEN_ARMOR_CACHE.remove(player.getUUID());
        if (savedArmor != null) {
            for (Map.Entry<EquipmentSlot, ItemStack> entry : savedArmor.entrySet()) {
                player.setItemSlot(entry.getKey(), entry.getValue());
            }
        }
    }

    @SubscribeEvent
    public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Clear caches on logout so no state carries over to the next session
        ClientSuitHolder.clear();
        HIDDEN_ARMOR_CACHE.clear();
    }
}
