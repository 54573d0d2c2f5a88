/*
 * Lets the player choose which suits to wear, keeping the choice as one comma-separated string in
 * selectedSuit. The constructor seeds that string and the hide-armor flag from ClientSuitHolder.
 * init and every later change call rebuildSuitList, which clears all widgets and recreates the
 * buttons for rows inside the scrolled window, plus the fixed bottom controls. A row click goes
 * through toggleSuitSelection, which applies the composite and slot rules. equipSuit then stores
 * the result locally and sends it to the server when it can. render draws the widgets, the labels
 * and a mouse-following preview of the player.
 */
package eu.melmetro.metasuits.client;

import eu.melmetro.metasuits.data.SuitData;
import eu.melmetro.metasuits.manager.SuitManager;
import eu.melmetro.metasuits.network.ServerboundEquipSuitPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.neoforged.neoforge.network.PacketDistributor;

public class SuitSelectionScreen extends Screen {

    private final Screen parent;
    /**
     * An empty string means nothing is equipped; otherwise it holds keys joined by commas.
     */
    private String selectedSuit = "";
    private boolean hideArmor = false;

    // Lógica de Scroll
    private int scrollOffset = 0;
    private int maxScroll = 0;

    /**
     * Entry 0 is always the empty "unequip" row, followed by SuitManager's keys in the map's
     * iteration order.
     */
    private final List<String> suitList = new ArrayList<>();

    public SuitSelectionScreen(Screen parent) {
        super(Component.translatable("metasuits.screen.title"));
        this.parent = parent;

        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null) {
            String currentSuit = ClientSuitHolder.getPlayerSuit(player.getUUID());
            if (currentSuit != null) {
                selectedSuit = currentSuit;
            }
            hideArmor = ClientSuitHolder.shouldHideArmor(player.getUUID());
        }
    }

    @Override
    protected void init() {
        super.init();
        rebuildSuitList();
    }

    /**
     * Parses selectedSuit into a new mutable list that callers may edit, trimming entries and
     * dropping blanks and duplicates: " a,b,,a" gives [a, b].
     */
    private List<String> getSelectedList() {
        List<String> result = new ArrayList<>();
        if (selectedSuit == null || selectedSuit.isEmpty()) return result;
        for (String part : selectedSuit.split(",")) {
            part = part.trim();
            if (!part.isEmpty() && !result.contains(part)) result.add(part);
        }
        return result;
    }

    private void setSelectedList(List<String> list) {
        // Joins without spaces, so [a, b] becomes "a,b".
        selectedSuit = String.join(",", list);
    }

    /**
     * clearWidgets also removes the checkbox and the bottom buttons, so they are re-added at the
     * end. Calling this from init means the layout follows the new height after a resize.
     */
    private void rebuildSuitList() {
        this.clearWidgets();
        suitList.clear();
        suitList.add(""); // Opción "Unequip"

        // Obtener todas las suits
        Map<String, SuitData> suits = SuitManager.getSuits();
        suitList.addAll(suits.keySet());

        int buttonWidth = 140;
        int buttonHeight = 20;
        int startX = 20;
        int startY = 45;
        int padding = 4;

        // --- CÁLCULO DE SCROLL ---
        int contentHeight = suitList.size() * (buttonHeight + padding);
        int visibleHeight = (this.height - 60) - startY; // Altura visible hasta los botones inferiores

        maxScroll = Math.max(0, contentHeight - visibleHeight);

        // Asegurar que el scroll no se salga de rango
        scrollOffset = Mth.clamp(scrollOffset, 0, maxScroll);

        // Renderizar botones con offset
        List<String> currentlyEquipped = getSelectedList();

        for (int i = 0; i < suitList.size(); i++) {
            String suitName = suitList.get(i);

            // Calcular posición Y aplicando el scroll
            int yPos = startY + i * (buttonHeight + padding) - scrollOffset;

            // Solo crear el botón si está dentro del área de scroll (con un margen de 5 píxeles)
            if (yPos < startY - 5 || yPos + buttonHeight > (this.height - 60) + 5) {
                continue; // No crear el widget si está fuera de vista
            }

            // Composite suits show an arrow when worn; other suits show a check box and their
            // slot, unless the slot is "all" or "unknown".
            boolean isSelected = currentlyEquipped.contains(suitName);
            boolean isComposite = SuitManager.isCompositeSuit(suitName);

            Component label;
            if (suitName.isEmpty()) {
                label = Component.translatable("metasuits.screen.unequip");
            } else {
                if (isComposite) {
                    String prefix = isSelected ? "▶ " : "👔 ";
                    label = Component.literal(prefix + suitName + " (Suit)");
                } else {
                    String slot = SuitManager.getSuitSlotType(suitName);
                    String prefix = isSelected ? "[✔] " : "[  ] ";
                    String suffix = "all".equals(slot) || "unknown".equals(slot) ? "" : " (" + slot + ")";
                    label = Component.literal(prefix + suitName + suffix);
                }
            }

            // The lambda captures this row's name, so each button toggles its own entry.
            Button button = Button.builder(label, b -> toggleSuitSelection(suitName))
                    .bounds(startX, yPos, buttonWidth, buttonHeight)
                    .build();
            this.addRenderableWidget(button);
        }

        // --- BOTONES FIJOS (Abajo) ---
        Checkbox hideArmorCheckbox = Checkbox.builder(
                        Component.translatable("metasuits.screen.hide_armor"),
                        this.font
                )
                .pos(20, this.height - 52)
                .selected(hideArmor)
                .onValueChange((checkbox, value) -> {
                    // Re-sends the current selection with the new flag, so the change applies at
                    // once.
                    hideArmor = value;
                    equipSuit(selectedSuit);
                })
                .build();
        this.addRenderableWidget(hideArmorCheckbox);

        this.addRenderableWidget(Button.builder(Component.translatable("metasuits.screen.back"), b -> {
            if (this.minecraft != null) this.minecraft.setScreen(parent);
        }).bounds(20, this.height - 28, 80, 20).build());

        this.addRenderableWidget(Button.builder(Component.translatable("metasuits.screen.refresh"), b -> {
            // Reloads suit data and textures, re-sends a non-empty selection, and rebuilds the
            // rows so added or removed suits appear.
            SuitManager.reload();
            ClientSuitTextureManager.buildClientTextures();
            if (!selectedSuit.isEmpty()) equipSuit(selectedSuit);
            this.rebuildSuitList();
        }).bounds(110, this.height - 28, 90, 20).build());
    }

    /**
     * Rules: the empty row clears everything. A composite suit replaces the whole selection, or is
     * removed if already worn. A single piece first drops any composite, then toggles. When it is
     * added with a definite slot, it also evicts pieces in that slot: with "hatA,shirt" selected
     * and hatA in slot head, clicking hatB (head) gives "shirt,hatB".
     */
    private void toggleSuitSelection(String suitName) {
        if (suitName.isEmpty()) {
            selectedSuit = "";
        } else if (SuitManager.isCompositeSuit(suitName)) {
            List<String> current = getSelectedList();
            if (current.contains(suitName)) {
                current.remove(suitName);
            } else {
                current.clear();
                current.add(suitName);
            }
            setSelectedList(current);
        } else {
            List<String> current = getSelectedList();
            current.removeIf(SuitManager::isCompositeSuit);
            if (current.contains(suitName)) {
                current.remove(suitName);
            } else {
                String newSlot = SuitManager.getSuitSlotType(suitName);
                if (!"all".equals(newSlot) && !"unknown".equals(newSlot)) {
                    current.removeIf(s -> newSlot.equals(SuitManager.getSuitSlotType(s)));
                }
                current.add(suitName);
            }
            setSelectedList(current);
        }
        // The choice is applied immediately, and the rebuild refreshes the checked labels.
        equipSuit(selectedSuit);
        this.rebuildSuitList();
    }

    /**
     * The local holder is updated first, so the player's own render changes even if nothing
     * reaches a server.
     */
    private void equipSuit(String suitName) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;
        ClientSuitHolder.setPlayerSuit(player.getUUID(), suitName, hideArmor);
        try {
            if (player.connection != null) {
                // A memory connection means the integrated singleplayer server, which is sent to
                // directly.
                boolean isSingleplayer = player.connection.getConnection().isMemoryConnection();
                if (isSingleplayer) {
                    // En Singleplayer, enviamos el paquete directamente al canal local
                    PacketDistributor.sendToServer(new ServerboundEquipSuitPayload(suitName, hideArmor));
                } else {
                    // En Multijugador, verificamos si el servidor tiene el mod (Canal registrado)
                    if (player.connection.hasChannel(ServerboundEquipSuitPayload.TYPE.id())) {
                        PacketDistributor.sendToServer(new ServerboundEquipSuitPayload(suitName, hideArmor));
                    } else {
                        player.sendSystemMessage(Component.translatable("metasuits.msg.client_only"));
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Each wheel step moves the list 16 px (scrollY -1 gives offset +16). The event is consumed
     * only when the list can scroll, and the buttons are rebuilt at their new positions.
     */
    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (scrollY != 0 && this.maxScroll > 0) {
            // Scroll hacia abajo (scrollY negativo) -> aumentar offset
            // Scroll hacia arriba (scrollY positivo) -> disminuir offset
            this.scrollOffset = Mth.clamp(this.scrollOffset - (int)(scrollY * 16), 0, this.maxScroll);
            this.rebuildSuitList(); // Reconstruir botones con nueva posición
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The base render draws the background and the widgets, so the texts come after it.
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, 12, 0xFFFFFF);
        guiGraphics.drawString(this.font, Component.translatable("metasuits.screen.available_suits"), 20, 30, 0xAAAAAA);

        // --- PREVIEW DEL JUGADOR ---
        int previewCenterX = this.width - 100;

        // Rectángulo de fondo centrado en la preview
        int boxSize = 70;
        // The preview panel is 140 px wide and centered 100 px from the right edge.
        int bgLeft = previewCenterX - boxSize;
        int bgTop = 35; // Un poco más arriba que el inicio del scroll
        int bgRight = previewCenterX + boxSize;
        int bgBottom = this.height - 35; // Un poco más arriba que el botón Back

        guiGraphics.fill(bgLeft, bgTop, bgRight, bgBottom, 0x88000000);
        guiGraphics.renderOutline(bgLeft, bgTop, bgRight - bgLeft, bgBottom - bgTop, 0xFFFFFFFF);

        String displaySuit = selectedSuit.isEmpty() ? Component.translatable("metasuits.screen.no_suit").getString() : selectedSuit;
        guiGraphics.drawCenteredString(this.font,
                Component.translatable("metasuits.screen.preview", displaySuit),
                previewCenterX, bgTop + 8, 0xFFFF55);

        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null) {
            // Guardar la rotación, que el render de la preview modifica
            float oldYRot = mc.player.getYRot();
            float oldYBodyRot = mc.player.yBodyRot;
            float oldYHeadRot = mc.player.yHeadRot;
            float oldXRot = mc.player.getXRot();

            int playerBoxLeft = bgLeft + 10;
            int playerBoxTop = bgTop + 22; // Dejar espacio para el título
            int playerBoxRight = bgRight - 10;
            int playerBoxBottom = bgBottom - 10;

            // Calculamos un punto de mira virtual más dramático basado en el mouse real
            float centerX = (playerBoxLeft + playerBoxRight) / 2.0F;
            float centerY = (playerBoxTop + playerBoxBottom) / 2.0F;

            // Multiplicador de sensibilidad (cuanto más alto, más "loco" gira con poco movimiento de mouse)
            float sensitivity = 4.0F;

            // Amplifies the mouse's distance from the box center by 4: a cursor 10 px right of
            // center aims 40 px right, so small movements turn the model far.
            float lookX = centerX + (mouseX - centerX) * sensitivity;
            float lookY = centerY + (mouseY - centerY) * sensitivity;

            InventoryScreen.renderEntityInInventoryFollowsMouse(
                    guiGraphics,
                    playerBoxLeft, playerBoxTop, playerBoxRight, playerBoxBottom,
                    45, // Escala base
                    0.0625F, // Desplazamiento Y
                    lookX, lookY, // Objetivo de mira
                    mc.player
            );

            // Puts the real player's facing back, so the preview leaves the in-world rotation
            // unchanged.
            mc.player.setYRot(oldYRot);
            mc.player.yBodyRot = oldYBodyRot;
            mc.player.yHeadRot = oldYHeadRot;
            mc.player.setXRot(oldXRot);
        }
    }

    /**
     * Closing returns to the parent screen instead of straight to the game.
     */
    @Override
    public void onClose() {
        if (this.minecraft != null) this.minecraft.setScreen(parent);
    }

    /**
     * Returning false keeps a singleplayer world running while the screen is open.
     */
    @Override
    public boolean isPauseScreen() { return false; }
}
