// Stand-in: Minecraft 1.21.1.
package net.minecraft.world.effect;

public final class MobEffects {
    /**
     * Plain records here; Minecraft's MobEffects are registered holders.
     */
    public static final MobEffect DAMAGE_BOOST = new MobEffect("strength");
    public static final MobEffect DAMAGE_RESISTANCE = new MobEffect("resistance");
    public static final MobEffect DIG_SPEED = new MobEffect("haste");
    public static final MobEffect FIRE_RESISTANCE = new MobEffect("fire_resistance");
    public static final MobEffect GLOWING = new MobEffect("glowing");
    public static final MobEffect MOVEMENT_SPEED = new MobEffect("speed");
    public static final MobEffect NIGHT_VISION = new MobEffect("night_vision");
    public static final MobEffect REGENERATION = new MobEffect("regeneration");
    public static final MobEffect WEAKNESS = new MobEffect("weakness");

    private MobEffects() {
    }
}
