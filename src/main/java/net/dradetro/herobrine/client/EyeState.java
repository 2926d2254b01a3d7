/*
 * Holds two sets of player ids. The network handler fills them from server sync packets, and the
 * render layers and fog code read them. Concurrent sets let reads and writes happen without extra
 * locking.
 */
package net.dradetro.herobrine.client;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Client-side cache deciding which players currently show glowing eyes and the Herobrine face. */
public final class EyeState {
    private EyeState() {}

    private static final Set<UUID> GLOWING = ConcurrentHashMap.newKeySet();
    private static final Set<UUID> TRANSFORMED = ConcurrentHashMap.newKeySet();

    /**
     * Overwrites both flags at once, so each call fully states one player; passing false and false
     * removes the id from both sets.
     */
    public static void set(UUID playerId, boolean glows, boolean transformed) {
        if (glows) GLOWING.add(playerId); else GLOWING.remove(playerId);
        if (transformed) TRANSFORMED.add(playerId); else TRANSFORMED.remove(playerId);
    }

    public static boolean isGlowing(UUID playerId) {
        return GLOWING.contains(playerId);
    }

    public static boolean isTransformed(UUID playerId) {
        return TRANSFORMED.contains(playerId);
    }
}
