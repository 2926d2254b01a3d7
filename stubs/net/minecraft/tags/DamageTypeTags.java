// Stand-in: Minecraft 1.21.1.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    public static final TagKey<DamageType> IS_FIRE = new TagKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "is_fire"));
    public static final TagKey<DamageType> IS_LIGHTNING = new TagKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "is_lightning"));

    private DamageTypeTags() {
    }
}
