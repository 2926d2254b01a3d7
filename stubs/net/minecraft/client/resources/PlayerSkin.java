// Stand-in: Minecraft 1.21.1.
package net.minecraft.client.resources;

public record PlayerSkin() {
    public enum Model {
        SLIM, WIDE
    }
}
