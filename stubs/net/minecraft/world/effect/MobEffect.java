// Stand-in: Minecraft 1.21.1.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
