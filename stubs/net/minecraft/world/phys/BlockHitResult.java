// Stand-in: Minecraft 1.21.1; no blocks, so only misses.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    /**
     * Keeps no block position or direction.
     */
    private BlockHitResult(Vec3 location) {
        super(location);
    }

    public static BlockHitResult miss(Vec3 location) {
        return new BlockHitResult(location);
    }

    @Override
    public Type getType() {
        return Type.MISS;
    }
}
