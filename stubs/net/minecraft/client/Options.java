// Stand-in: Minecraft 1.21.1.
package net.minecraft.client;

public class Options {
    /**
     * Starts empty; Minecraft fills it with the vanilla key mappings.
     */
    public KeyMapping[] keyMappings = new KeyMapping[0];
}
