// Stand-in: Minecraft 1.21.1.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class Monster extends PathfinderMob {
    protected Monster(Level level) {
        super(level);
    }
}
