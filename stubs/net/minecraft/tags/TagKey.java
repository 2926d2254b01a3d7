// Stand-in: Minecraft 1.21.1.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/**
 * No registry key, unlike Minecraft's TagKey.
 */
public record TagKey<T>(ResourceLocation location) {
}
