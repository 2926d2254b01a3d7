/*
 * Applies the glowing and transformed states each server tick, changes incoming damage, and keeps
 * other clients' eye display current on login and logout. onPlayerTick reads HerobrineState by
 * player UUID and game time, finishes a pending transformation, and then either freezes the player
 * during the transformation or applies the aura effects. terrifyNearby is shared with the scream
 * ability in ServerPowerHandler. Eye updates go through ServerPowerHandler.syncEyes, and logout
 * clears the player's HerobrineState entry.
 */
package net.dradetro.herobrine.server;

import java.util.List;

import net.dradetro.herobrine.HerobrinePowers;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = HerobrinePowers.MODID)
public class AuraEvents {
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Client-side ticks are skipped, so the effects, particles and state changes below run
        // only on the server.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!HerobrineState.isGlowing(player.getUUID())) {
            return;
        }
        ServerLevel level = player.serverLevel();
        // The transformation completes at most once, on the tick this call returns true. It grants
        // flight, re-sends the eye state, and plays the growl, the explosion particles and an
        // action-bar message.
        if (HerobrineState.finishTransformation(player.getUUID(), level.getGameTime())) {
            player.getAbilities().mayfly = true;
            player.getAbilities().flying = true;
            // Sends the changed mayfly and flying flags to the client; without this call the
            // client would not start flying.
            player.onUpdateAbilities();
            ServerPowerHandler.syncEyes(player, true);
            level.playSound(null, player.blockPosition(), SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 2.5F, 0.55F);
            level.sendParticles(ParticleTypes.EXPLOSION_EMITTER, player.getX(), player.getY() + 1.0D, player.getZ(), 5, 0.4D, 0.8D, 0.4D, 0.0D);
            player.displayClientMessage(Component.literal("هيروبراين المرعب استيقظ").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD), true);
        }
        // While the transformation runs, the player is held almost in place and the aura below is
        // skipped by the early return.
        if (HerobrineState.isTransforming(player.getUUID(), level.getGameTime())) {
            long left = HerobrineState.transformationRemaining(player.getUUID(), level.getGameTime());
            // Keeps 25% of horizontal speed and removes vertical speed on every tick; hurtMarked
            // makes the server send the new velocity to the client.
            player.setDeltaMovement(player.getDeltaMovement().multiply(0.25D, 0.0D, 0.25D));
            player.hurtMarked = true;
            // These two checks count on the remaining ticks, not the world clock, so smoke appears
            // every 4th tick left and mobs are scared every 15th tick left.
            if (left % 4L == 0L) {
                level.sendParticles(ParticleTypes.LARGE_SMOKE, player.getX(), player.getY() + 1.0D, player.getZ(), 12, 0.65D, 0.9D, 0.65D, 0.03D);
            }
            if (left % 15L == 0L) {
                terrifyNearby(player, 14.0D, false);
            }
            return;
        }
        // All aura effects are hidden (no particles, no icon) and are added again on every tick,
        // so the 60-tick ones never run out while glowing. Night vision uses 400 ticks, which
        // stays above the 200-tick range where the client makes it flicker.
        player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 400, 0, true, false, false));
        player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 60, 0, true, false, false));
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 0, true, false, false));
        player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 60, 0, true, false, false));
        long time = level.getGameTime();
        // Transformed players get Strength III, Resistance II and Regeneration II, mobs within 18
        // blocks are scared every 10 ticks, and smoke appears every 6 ticks.
        if (HerobrineState.isTransformed(player.getUUID())) {
            player.getAbilities().mayfly = true;
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 2, true, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 1, true, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 1, true, false, false));
            if (time % 10L == 0L) {
                terrifyNearby(player, 18.0D, false);
            }
            if (time % 6L == 0L) {
                level.sendParticles(ParticleTypes.SMOKE, player.getX(), player.getY() + 1.0D, player.getZ(), 3, 0.38D, 0.65D, 0.38D, 0.01D);
            }
        }
        if (time % 4L == 0L) {
            level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, player.getX(), player.getY() + 0.1D, player.getZ(), 2, 0.25D, 0.05D, 0.25D, 0.0D);
        }
        // Every 40 ticks (2 seconds), monsters in the block cell's box grown by 7 on each side
        // (about 15 blocks across) are set on fire for 4 seconds and get Glowing and Weakness for
        // 5 seconds.
        if (time % 40L == 0L) {
            List<Monster> monsters = level.getEntitiesOfClass(Monster.class, new AABB(player.blockPosition()).inflate(7.0D));
            for (Monster monster : monsters) {
                monster.igniteForSeconds(4.0F);
                monster.addEffect(new MobEffectInstance(MobEffects.GLOWING, 100, 0, true, false));
                monster.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 0, true, false));
            }
        }
    }

    /**
     * Scares every Mob within radius of the player's bounding box, except tamed animals the player
     * owns. scream=true sends mobs 18 blocks away at speed 2.0 with 160 ticks of Speed II and 200
     * of Weakness V. Otherwise they go 10 blocks away at speed 1.45 with 40 and 60 ticks.
     */
    public static void terrifyNearby(ServerPlayer player, double radius, boolean scream) {
        ServerLevel level = player.serverLevel();
        List<Mob> mobs = level.getEntitiesOfClass(
            Mob.class,
            player.getBoundingBox().inflate(radius),
            mob -> !(mob instanceof TamableAnimal tame && tame.isOwnedBy(player))
        );
        for (Mob mob : mobs) {
            // Only mobs targeting this player lose their target; targets on other entities are
            // kept.
            if (mob.getTarget() == player) {
                mob.setTarget(null);
            }
            if (mob instanceof PathfinderMob pathfinder) {
                Vec3 away = mob.position().subtract(player.position());
                // A mob within 0.1 blocks of the player would give a near-zero vector that cannot
                // be normalized, so it flees along +X instead.
                if (away.lengthSqr() < 0.01D) {
                    away = new Vec3(1.0D, 0.0D, 0.0D);
                }
                Vec3 escape = mob.position().add(away.normalize().scale(scream ? 18.0D : 10.0D));
                pathfinder.getNavigation().moveTo(escape.x, escape.y, escape.z, scream ? 2.0D : 1.45D);
            }
            mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, scream ? 160 : 40, 1, true, false));
            mob.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, scream ? 200 : 60, 4, true, false));
        }
    }

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        // Glowing players take no lightning or fire damage; this also covers bolts they summon
        // themselves with castLightning.
        if (entity instanceof ServerPlayer player
            && HerobrineState.isGlowing(player.getUUID())
            && (event.getSource().is(DamageTypeTags.IS_LIGHTNING) || event.getSource().is(DamageTypeTags.IS_FIRE))) {
            event.setCanceled(true);
        }
        // Transformed players take no damage from any source whose attacking entity is a Mob, in
        // addition to the fire and lightning rule above.
        if (event.getSource().getEntity() instanceof Mob
            && entity instanceof ServerPlayer player
            && HerobrineState.isTransformed(player.getUUID())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // The eye state of each glowing player is sent again so the new client can draw it.
        // syncEyes sends only to players in that glowing player's dimension, so a newcomer in
        // another dimension gets nothing here.
        for (ServerPlayer other : player.server.getPlayerList().getPlayers()) {
            if (HerobrineState.isGlowing(other.getUUID())) {
                ServerPowerHandler.syncEyes(other, true);
            }
        }
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Flight is removed only from transformed players, and mayfly is kept for creative or
            // spectator mode.
            if (HerobrineState.isTransformed(player.getUUID())) {
                player.getAbilities().flying = false;
                player.getAbilities().mayfly = player.isCreative() || player.isSpectator();
            }
            // The state is cleared before the sync, so the payload's transformed flag is read from
            // the cleared state while others are told the eyes are off.
            HerobrineState.clear(player.getUUID());
            ServerPowerHandler.syncEyes(player, false);
        }
    }
}
