// Stand-in: Minecraft 1.21.1.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * Named lambdas, not registered particle types as in Minecraft.
     */
    public static final ParticleOptions ELECTRIC_SPARK = () -> "electric_spark";
    public static final ParticleOptions EXPLOSION_EMITTER = () -> "explosion_emitter";
    public static final ParticleOptions FLAME = () -> "flame";
    public static final ParticleOptions LARGE_SMOKE = () -> "large_smoke";
    public static final ParticleOptions SMOKE = () -> "smoke";
    public static final ParticleOptions SONIC_BOOM = () -> "sonic_boom";
    public static final ParticleOptions SOUL = () -> "soul";
    public static final ParticleOptions SOUL_FIRE_FLAME = () -> "soul_fire_flame";

    private ParticleTypes() {
    }
}
