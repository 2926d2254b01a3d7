// Stand-in: Minecraft 1.21.1.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(Level level, UUID id) {
        super(level, id);
    }
}
