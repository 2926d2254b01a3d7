// Stand-in: Minecraft 1.21.1.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public final class SoundEvents {
    public static final SoundEvent BEACON_ACTIVATE = new SoundEvent("block.beacon.activate");
    public static final SoundEvent BEACON_DEACTIVATE = new SoundEvent("block.beacon.deactivate");
    public static final SoundEvent ENDER_DRAGON_GROWL = new SoundEvent("entity.ender_dragon.growl");
    public static final SoundEvent ENDERMAN_TELEPORT = new SoundEvent("entity.enderman.teleport");
    public static final SoundEvent GHAST_SCREAM = new SoundEvent("entity.ghast.scream");
    public static final SoundEvent LIGHTNING_BOLT_THUNDER = new SoundEvent("entity.lightning_bolt.thunder");
    /**
     * value() builds a new SoundEvent each call; Minecraft's holder keeps one registered event.
     */
    public static final Holder<SoundEvent> TRIDENT_THUNDER = () -> new SoundEvent("item.trident.thunder");
    public static final SoundEvent WARDEN_ROAR = new SoundEvent("entity.warden.roar");
    public static final SoundEvent WITHER_DEATH = new SoundEvent("entity.wither.death");
    public static final SoundEvent WITHER_SPAWN = new SoundEvent("entity.wither.spawn");

    private SoundEvents() {
    }
}
