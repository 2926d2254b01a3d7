/*
 * Checks the mod end to end through ExampleHost: each test builds fresh hosts, feeds keys and
 * ticks, and matches the text show returns or queries HerobrineState and EyeState directly. Those
 * state classes are reached statically by player UUID, and every host draws new random UUIDs, so
 * one test's leftovers do not reach another's players. Because show empties sounds, particles and
 * bolts, an extra show call resets what the next one reports.
 */
package net.dradetro.herobrine;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.dradetro.herobrine.client.EyeState;
import net.dradetro.herobrine.example.ExampleHost;
import net.dradetro.herobrine.server.HerobrineState;
import net.minecraft.client.KeyMapping;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

class HerobrinePowersTest {
    /**
     * Each press already runs one tick, so host("q", 58) has run 59 ticks in all.
     */
    private static ExampleHost host(String keys, int ticks) throws Exception {
        ExampleHost h = new ExampleHost();
        for (char key : keys.toCharArray()) h.press(key);
        h.tick(ticks);
        return h;
    }

    private static boolean canceled(ExampleHost h, DamageSource source) {
        // post returns the event; cancellation means the mod blocked that damage to the player.
        return h.gameBus.post(new LivingIncomingDamageEvent(h.player, source)).isCanceled();
    }

    @Test
    void loadDeclaresTheModAndRegistersFiveNamedKeys() throws Exception {
        // Read as raw text; each key's name and category must appear quoted in it.
        String lang = new String(getClass().getResourceAsStream("/assets/herobrine_powers/lang/en_us.json").readAllBytes());
        assertNotNull(getClass().getResource("/META-INF/neoforge.mods.toml"));
        String keys = "";
        for (KeyMapping key : new ExampleHost().mc.options.keyMappings) {
            // Key codes equal the upper-case ASCII letters, for example 85 gives U, so the string
            // spells the keys in registration order.
            keys += (char) key.getKey().value();
            assertTrue(lang.contains('"' + key.getName() + '"') && lang.contains('"' + key.getCategory() + '"'));
        }
        assertEquals("UBGQR", keys);
    }

    @Test
    void eyesKeyReachesTheServerForThatPlayerAndTogglesOnTheClient() throws Exception {
        ExampleHost h = host("g", 0);
        assertFalse(HerobrineState.isGlowing(h.other.getUUID()));
        assertTrue(h.show().matches("(?s)action bar: 👁 Herobrine awakened\nsounds: \\[block.beacon.activate].*glowing true.*"));
        h.press('g');
        assertTrue(h.show().matches("(?s)action bar: Herobrine sleeps\nsounds: \\[block.beacon.deactivate].*glowing false.*"));
    }

    @Test
    void lightningStrikesWhatIsLookedAtAndCoolsDown() throws Exception {
        ExampleHost h = host("uu", 40);
        // From the origin the player faces the monster at (0, 64, 10), which is where the bolt
        // lands.
        assertTrue(h.show().matches("(?s)action bar: ⚡ 2.0s.*spark=40}\nlightning bolt at \\(0.00, 64.00, 10.00\\) caused by " + h.player + "\n.*"));
        // The tamed animal is closer than 3 blocks: the bolt falls 3 blocks ahead.
        h.player.setYRot(-63.43F);
        // Yaw -63.43 points along (2, 1), at the pet about 2.24 blocks away; three blocks along
        // that line gives (2.68, 1.34).
        h.press('u');
        assertTrue(h.show().contains("bolt at (2.68, 64.00, 1.34)"));
        ExampleHost t = host("q", 60);
        // Discards the transformation's sounds and particles, so the next report counts only the
        // bolt's.
        t.show();
        t.press('u');
        assertTrue(t.show().contains("{dust=90, flame=45"));
    }

    @Test
    void blinkLandsJustShortOfTheTargetAndCoolsDown() throws Exception {
        ExampleHost h = new ExampleHost();
        h.player.fallDistance = 5.0F;
        h.press('b');
        // The monster is at z 10, and the player lands at 8.80, 1.2 blocks short, with fall
        // distance reset.
        assertTrue(h.show().contains(h.player + " at (0.00, 64.00, 8.80)") && h.player.fallDistance == 0.0F);
        h.player.moveTo(0.0D, 64.0D, 0.0D);
        // The immediate second blink leaves the player at the origin.
        h.press('b');
        assertTrue(h.show().contains(" at (0.00, 64.00, 0.00)"));
    }

    @Test
    void transformationTakesSixtyTicksAndQTurnsItBack() throws Exception {
        ExampleHost h = host("q", 58);
        assertTrue(h.show().contains("may fly false"));
        // Q while it is under way changes nothing.
        h.press('q');
        assertFalse(h.show().contains("wither"));
        // The second q made 60 ticks; this 61st tick is the first where flight shows.
        h.tick(1);
        assertTrue(h.show().contains("may fly true, flying true\n"));
        h.press('q');
        assertTrue(h.show().matches("(?s).*may fly false, flying false\n.*glowing false, transformed false.*"));
    }

    @Test
    void screamNeedsTheTransformationAndSparesTheTamedAnimal() throws Exception {
        ExampleHost h = host("r", 0);
        assertTrue(h.show().contains("target " + h.player));
        ExampleHost t = host("q", 60);
        // Re-aimed so the check sees the scream clear the target.
        t.monster.setTarget(t.player);
        t.press('r');
        t.press('r');
        // The monster loses its target and is sent to z 28 at speed 2.0, farther from the player;
        // the tamed animal gets no destination.
        assertTrue(t.show().matches("(?s).*scream]\n.*null, fire 0, sent to BlockPos\\[x=0, y=64, z=28] at speed 2.0\ntamed.*sent to null.*"));
    }

    @Test
    void auraEmpowersTheGlowingPlayerAndBurnsNearbyMonsters() throws Exception {
        ExampleHost h = new ExampleHost();
        // Five blocks away instead of ten.
        h.monster.moveTo(0.0D, 64.0D, 5.0D);
        h.tick(40);
        assertTrue(h.show().contains("effects [], may"));
        h.press('g');
        h.tick(40);
        // Glowing gives the player four effects; the monster gains glowing, weakness and 80 fire
        // ticks.
        assertTrue(h.show().matches("(?s).*effects \\[night_vision, fire_resistance, speed, haste], may.*effects \\[glowing, weakness], target .{8}, fire 80.*"));
        assertTrue(host("q", 60).show().contains("haste, strength, resistance, regeneration], may fly true"));
    }

    @Test
    void damageImmunityFollowsThePowers() throws Exception {
        ExampleHost h = new ExampleHost();
        assertFalse(canceled(h, new DamageSource(null, DamageTypeTags.IS_FIRE)));
        h.press('g');
        assertTrue(canceled(h, new DamageSource(null, DamageTypeTags.IS_LIGHTNING)));
        assertFalse(canceled(h, new DamageSource(h.monster)));
        ExampleHost t = host("q", 60);
        assertTrue(canceled(t, new DamageSource(t.monster)));
        // Transformed, the monster's hit is blocked but the other player's is not.
        assertFalse(canceled(t, new DamageSource(t.other)));
    }

    @Test
    void joiningPlayerLearnsWhoGlowsAndLeavingClearsState() throws Exception {
        ExampleHost h = new ExampleHost();
        // Sets the other player's server state directly; the player's login then shows it on the
        // client side.
        HerobrineState.toggle(h.other.getUUID());
        h.gameBus.post(new PlayerEvent.PlayerLoggedInEvent(h.player));
        assertTrue(EyeState.isGlowing(h.other.getUUID()));
        h.gameBus.post(new PlayerEvent.PlayerLoggedOutEvent(h.other));
        assertFalse(HerobrineState.isGlowing(h.other.getUUID()));
        ExampleHost t = host("q", 60);
        // Logging out while transformed takes away flight and clears both eye states.
        t.gameBus.post(new PlayerEvent.PlayerLoggedOutEvent(t.player));
        assertTrue(t.show().matches("(?s).*may fly false, flying false\n.*glowing false, transformed false.*"));
    }

    @Test
    void layersDrawEyesAndFaceUnlessInvisibleAndFogTurnsRed() throws Exception {
        // Untransformed, no layer draws and fog keeps its starting colour.
        assertTrue(new ExampleHost().show().endsWith("player: []\nfog: 0.7 0.8 1.0"));
        ExampleHost h = host("q", 60);
        // Transformed, the eyes and face textures are drawn and fog green and blue are scaled by
        // 0.12, for example 0.8 × 0.12 = 0.096, with red left at 0.7.
        assertTrue(h.show().endsWith("entity/glowing_eyes.png, herobrine_powers:textures/entity/scary_face.png]\nfog: 0.7 0.096 0.12"));
        // The client player is now invisible, so no layer draws.
        h.mc.player.setInvisible(true);
        assertTrue(h.show().contains("player: []"));
    }
}
