/*
 * Client-side store of each player's suit name and armor-hiding flag, both kept by UUID in
 * concurrent maps.
 */
package eu.melmetro.metasuits.client;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ClientSuitHolder {

    private static final Map<UUID, String> PLAYER_SUITS = new ConcurrentHashMap<>();
    private static final Map<UUID, Boolean> HIDE_ARMOR = new ConcurrentHashMap<>();

    public static void setPlayerSuit(UUID uuid, String suitName, boolean hideArmor) {
        // A null or empty name drops the suit, but the hide flag is still stored, so armor can be
        // hidden with no suit set.
        if (suitName == null || suitName.isEmpty()) {
            PLAYER_SUITS.remove(uuid);
        } else {
            PLAYER_SUITS.put(uuid, suitName);
        }
        HIDE_ARMOR.put(uuid, hideArmor);
    }

    public static String getPlayerSuit(UUID uuid) {
        return PLAYER_SUITS.get(uuid);
    }

    public static boolean shouldHideArmor(UUID uuid) {
        // Players that were never set count as not hiding armor.
        return HIDE_ARMOR.getOrDefault(uuid, false);
    }

    public static void clear() {
        PLAYER_SUITS.clear();
        HIDE_ARMOR.clear();
    }
}
