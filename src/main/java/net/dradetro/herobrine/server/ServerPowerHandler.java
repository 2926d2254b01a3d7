/*
 * Runs the abilities requested by ActionPayload packets on the server: lightning, blink, eye
 * toggle, transformation toggle and scream. Cooldowns, glowing and transformed state come from
 * HerobrineState, keyed by player UUID and the level's game time in ticks. Lightning and blink aim
 * with findTarget, a 48-block ray that stops at the first block or entity hit. syncEyes sends a
 * player's eye and transformed flags to everyone in their dimension, and AuraEvents also uses it.
 */
package net.dradetro.herobrine.server;

import net.dradetro.herobrine.network.ActionPayload;
import net.dradetro.herobrine.network.EyesSyncPayload;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.joml.Vector3f;

public final class ServerPowerHandler {
    /**
     * Length in blocks of the aiming ray used by findTarget.
     */
    private static final double RANGE = 48.0D;
    private static final int LIGHTNING_COOLDOWN = 40; // 2 ثانية
    private static final int BLINK_COOLDOWN = 60; // 3 ثواني

    private ServerPowerHandler() {
    }

    public static void handleAction(ActionPayload payload, IPayloadContext context) {
        // Network handlers may run off the main thread, so the work is queued to run on the server
        // thread, where touching the world is allowed. Unknown action codes do nothing.
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player)) {
                return;
            }
            switch (payload.action()) {
                case ActionPayload.LIGHTNING -> castLightning(player);
                case ActionPayload.BLINK -> blink(player);
                case ActionPayload.EYES -> toggleEyes(player);
                case ActionPayload.TRANSFORM -> toggleTransformation(player);
                case ActionPayload.SCREAM -> dreadScream(player);
                default -> {
                }
            }
        });
    }

    private static void castLightning(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        // On cooldown the remaining ticks are shown as seconds, for example 30 ticks gives "⚡
        // 1.5s".
        if (!HerobrineState.tryUse(player.getUUID(), "lightning", level.getGameTime(), LIGHTNING_COOLDOWN)) {
            int left = HerobrineState.remaining(player.getUUID(), "lightning", level.getGameTime());
            player.displayClientMessage(Component.literal("⚡ " + String.format("%.1f", left / 20.0F) + "s")
                .withStyle(ChatFormatting.DARK_AQUA), true);
            return;
        }
        Vec3 target = findTarget(player);
        // Targets closer than 3 blocks (squared distance under 9) are moved 3 blocks ahead on the
        // horizontal look direction, at the player's own height, so the bolt does not land on the
        // caster.
        if (target.distanceToSqr(player.position()) < 9.0D) {
            Vec3 look = player.getLookAngle().normalize();
            target = player.position().add(look.x * 3.0D, 0.0D, look.z * 3.0D);
        }
        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level);
        // create may return null, in which case only the sound and particles below happen.
        if (bolt != null) {
            bolt.moveTo(target.x, target.y, target.z);
            // Sets the player as the bolt's cause.
            bolt.setCause(player);
            level.addFreshEntity(bolt);
        }
        level.playSound(null, player.blockPosition(), SoundEvents.TRIDENT_THUNDER.value(), SoundSource.PLAYERS, 1.0F, 1.0F);
        if (HerobrineState.isTransformed(player.getUUID())) {
            // In the transformed state, 90 red dust particles form a thin spiral column above the
            // target. i % 30 sets height, so there are three passes from 0 to 29 × 0.65 = 18.85
            // blocks. i % 3 sets the radius to 0.12, 0.20 or 0.28, and the angle moves 1.7 radians
            // per particle.
            DustParticleOptions red = new DustParticleOptions(new Vector3f(1.0F, 0.0F, 0.02F), 1.8F);
            for (int i = 0; i < 90; i++) {
                double y = target.y + i % 30 * 0.65D;
                double angle = i * 1.7D;
                double radius = 0.12D + (i % 3) * 0.08D;
                level.sendParticles(red, target.x + Math.cos(angle) * radius, y, target.z + Math.sin(angle) * radius, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            }
            level.sendParticles(ParticleTypes.FLAME, target.x, target.y + 0.5D, target.z, 45, 0.7D, 0.3D, 0.7D, 0.04D);
        } else {
            level.sendParticles(ParticleTypes.ELECTRIC_SPARK, target.x, target.y + 1.0D, target.z, 40, 0.5D, 1.0D, 0.5D, 0.1D);
        }
    }

    private static void blink(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        if (!HerobrineState.tryUse(player.getUUID(), "blink", level.getGameTime(), BLINK_COOLDOWN)) {
            return;
        }
        Vec3 target = findTarget(player);
        // Moves 1.2 blocks back along the look direction from the hit point, so the player lands
        // in front of the surface or entity that stopped the ray.
        Vec3 safe = target.subtract(player.getLookAngle().normalize().scale(1.2D));
        level.sendParticles(ParticleTypes.SOUL, player.getX(), player.getY() + 1.0D, player.getZ(), 60, 0.4D, 0.8D, 0.4D, 0.02D);
        player.teleportTo(safe.x, safe.y, safe.z);
        // Clears fall distance so dropping from a high blink does not deal fall damage on landing.
        player.resetFallDistance();
        level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, safe.x, safe.y + 1.0D, safe.z, 60, 0.4D, 0.8D, 0.4D, 0.02D);
        level.playSound(null, player.blockPosition(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0F, 0.6F);
    }

    private static void toggleEyes(ServerPlayer player) {
        // toggle returns the new glowing state, which drives the sync, sound pitch and message.
        boolean on = HerobrineState.toggle(player.getUUID());
        syncEyes(player, on);
        ServerLevel level = player.serverLevel();
        level.playSound(null, player.blockPosition(), on ? SoundEvents.BEACON_ACTIVATE : SoundEvents.BEACON_DEACTIVATE,
            SoundSource.PLAYERS, 0.8F, on ? 0.7F : 1.2F);
        player.displayClientMessage(Component.literal(on ? "👁 Herobrine awakened" : "Herobrine sleeps")
            .withStyle(on ? ChatFormatting.WHITE : ChatFormatting.GRAY), true);
    }

    private static void toggleTransformation(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        boolean started = HerobrineState.toggleTransformation(player.getUUID(), level.getGameTime());
        boolean active = HerobrineState.isTransformed(player.getUUID());
        // Pressing the key again while the transformation is still running is ignored.
        if (!started && HerobrineState.isTransforming(player.getUUID(), level.getGameTime())) {
            return;
        }
        // Neither started nor still transformed means the transformation was just turned off.
        // Flight is removed, except the mayfly that creative or spectator mode keeps, and the eyes
        // are synced back to the plain glowing state. Otherwise the start effects below play.
        if (!started && !active) {
            player.getAbilities().flying = false;
            player.getAbilities().mayfly = player.isCreative() || player.isSpectator();
            player.onUpdateAbilities();
            syncEyes(player, HerobrineState.isGlowing(player.getUUID()));
            level.playSound(null, player.blockPosition(), SoundEvents.WITHER_DEATH, SoundSource.PLAYERS, 1.3F, 0.55F);
            player.displayClientMessage(Component.literal("عاد هيروبراين إلى الظلال").withStyle(ChatFormatting.DARK_GRAY), true);
            return;
        }
        level.playSound(null, player.blockPosition(), SoundEvents.WITHER_SPAWN, SoundSource.PLAYERS, 2.0F, 0.45F);
        level.playSound(null, player.blockPosition(), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.PLAYERS, 1.5F, 0.65F);
        level.sendParticles(ParticleTypes.LARGE_SMOKE, player.getX(), player.getY() + 1.0D, player.getZ(), 100, 1.0D, 1.2D, 1.0D, 0.08D);
        level.sendParticles(new DustParticleOptions(new Vector3f(1.0F, 0.0F, 0.0F), 2.0F), player.getX(), player.getY() + 1.0D, player.getZ(), 120, 1.0D, 1.4D, 1.0D, 0.04D);
        player.displayClientMessage(Component.literal("بدأ تحول هيروبراين المرعب...").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD), true);
    }

    private static void dreadScream(ServerPlayer player) {
        // Scream works only in the transformed state and then has a 100-tick (5-second) cooldown.
        // A failed cooldown check returns without any message.
        if (!HerobrineState.isTransformed(player.getUUID())) {
            player.displayClientMessage(Component.literal("يجب تفعيل الطور المرعب أولاً").withStyle(ChatFormatting.GRAY), true);
            return;
        }
        ServerLevel level = player.serverLevel();
        if (!HerobrineState.tryUse(player.getUUID(), "scream", level.getGameTime(), 100)) {
            return;
        }
        level.playSound(null, player.blockPosition(), SoundEvents.WARDEN_ROAR, SoundSource.PLAYERS, 3.0F, 0.55F);
        level.playSound(null, player.blockPosition(), SoundEvents.GHAST_SCREAM, SoundSource.PLAYERS, 2.0F, 0.45F);
        level.sendParticles(ParticleTypes.SONIC_BOOM, player.getX(), player.getEyeY(), player.getZ(), 12, 2.0D, 1.0D, 2.0D, 0.0D);
        // Uses the scream variant of terrifyNearby over 28 blocks, so mobs flee farther and faster
        // than from the passive aura.
        AuraEvents.terrifyNearby(player, 28.0D, true);
    }

    /**
     * The payload carries the player's UUID, the given eye flag and the current transformed flag,
     * and goes to every player in the same dimension, including the player.
     */
    public static void syncEyes(ServerPlayer player, boolean on) {
        PacketDistributor.sendToPlayersInDimension(player.serverLevel(),
            new EyesSyncPayload(player.getUUID(), on, HerobrineState.isTransformed(player.getUUID())));
    }

    private static Vec3 findTarget(Player player) {
        Vec3 eye = player.getEyePosition();
        Vec3 look = player.getLookAngle().normalize().scale(RANGE);
        Vec3 end = eye.add(look);
        // Blocks are tested by collision shape and fluids are ignored, so the ray passes through
        // water and lava. A block hit shortens the ray so entities behind the wall cannot be
        // chosen.
        BlockHitResult block = player.level().clip(new ClipContext(eye, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        if (block.getType() != HitResult.Type.MISS) {
            end = block.getLocation();
        }
        // The entity search covers the player's box stretched along the full 48-block look vector
        // and grown by 1 block, and ProjectileUtil keeps the nearest entity whose box the
        // shortened segment crosses.
        AABB box = player.getBoundingBox().expandTowards(look).inflate(1.0D);
        EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(player.level(), player, eye, end, box,
            entity -> entity != player && entity.isPickable() && !entity.isSpectator());
        if (entityHit != null) {
            // A hit entity gives its feet position; with no entity hit, the result is the block
            // hit point or the ray's end 48 blocks away.
            return entityHit.getEntity().position();
        }
        return end;
    }
}
