// Stand-in: Minecraft 1.21.1; no path is walked.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;

public class PathNavigation {
    private BlockPos targetPos;
    private double speedModifier;

    public boolean moveTo(double x, double y, double z, double speed) {
        targetPos = BlockPos.containing(x, y, z);
        speedModifier = speed;
        // Always reports success, whereas Minecraft returns false when no path to the point can be
        // built.
        return true;
    }

    public BlockPos getTargetPos() {
        return targetPos;
    }

    public double getSpeedModifier() {
        return speedModifier;
    }
}
