/*
 * Tracks per-player state by UUID in static concurrent collections: glow, transformed status, a
 * transformation end time and per-power cooldown expiry times. Transformation takes two calls:
 * toggleTransformation starts a 60-tick timer and turns on glow, then finishTransformation, once
 * the time reaches the deadline, marks the player transformed. Toggling again reverts. Cooldowns
 * are keyed by id and power name, and clear leaves them in place.
 */
package net.dradetro.herobrine.server;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class HerobrineState {
    private static final Set<UUID> GLOWING = ConcurrentHashMap.newKeySet();
    private static final Set<UUID> TRANSFORMED = ConcurrentHashMap.newKeySet();
    private static final Map<UUID, Long> TRANSFORMING_UNTIL = new ConcurrentHashMap<>();
    private static final Map<String, Long> COOLDOWNS = new ConcurrentHashMap<>();

    private HerobrineState() {
    }

    public static boolean isGlowing(UUID id) {
        return GLOWING.contains(id);
    }

    public static boolean toggle(UUID id) {
        if (GLOWING.contains(id)) {
            GLOWING.remove(id);
            return false;
        }
        GLOWING.add(id);
        return true;
    }

    public static void clear(UUID id) {
        GLOWING.remove(id);
        TRANSFORMED.remove(id);
        TRANSFORMING_UNTIL.remove(id);
    }

    public static boolean isTransformed(UUID id) {
        return TRANSFORMED.contains(id);
    }

    public static boolean isTransforming(UUID id, long time) {
        Long until = TRANSFORMING_UNTIL.get(id);
        return until != null && time < until;
    }

    public static long transformationRemaining(UUID id, long time) {
        // With no timer, getOrDefault yields time, so the result is 0; until 160 at time 130 gives
        // 30.
        return Math.max(0L, TRANSFORMING_UNTIL.getOrDefault(id, time) - time);
    }

    public static boolean toggleTransformation(UUID id, long time) {
        // remove returns true only for a transformed player, so this branch reverts and also drops
        // glow.
        if (TRANSFORMED.remove(id)) {
            GLOWING.remove(id);
            TRANSFORMING_UNTIL.remove(id);
            return false;
        }
        // A toggle while the timer runs changes nothing and returns false.
        if (isTransforming(id, time)) {
            return false;
        }
        TRANSFORMING_UNTIL.put(id, time + 60L);
        GLOWING.add(id);
        return true;
    }

    public static boolean finishTransformation(UUID id, long time) {
        Long until = TRANSFORMING_UNTIL.get(id);
        // Started at 100, until is 160: false at 159, true from 160.
        if (until == null || time < until) {
            return false;
        }
        TRANSFORMING_UNTIL.remove(id);
        TRANSFORMED.add(id);
        GLOWING.add(id);
        return true;
    }

    public static Set<UUID> glowingPlayers() {
        // Returns the backing set itself, so callers see later changes.
        return GLOWING;
    }

    public static boolean tryUse(UUID id, String power, long gameTime, int cooldownTicks) {
        String key = id + ":" + power;
        Long next = COOLDOWNS.get(key);
        // Use at 200 with cooldown 40 stores 240; a try at 239 fails, at 240 succeeds.
        if (next != null && gameTime < next) {
            return false;
        }
        COOLDOWNS.put(key, gameTime + cooldownTicks);
        return true;
    }

    public static int remaining(UUID id, String power, long gameTime) {
        Long next = COOLDOWNS.get(id + ":" + power);
        if (next != null && next > gameTime) {
            return (int) (next - gameTime);
        }
        return 0;
    }
}
