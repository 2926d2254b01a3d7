// Stand-in: Minecraft 1.21.1.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    public static EntityHitResult getEntityHitResult(Level level, Entity shooter, Vec3 from, Vec3 to, AABB box,
                                                     Predicate<Entity> filter) {
        // Each bounding box is tested as it is, without the 0.3 margin Minecraft adds, so near
        // misses that Minecraft counts as hits give null here.
        return level.getEntitiesOfClass(Entity.class, box, entity -> entity != shooter && filter.test(entity)).stream()
                .flatMap(entity -> entity.getBoundingBox().clip(from, to).map(hit -> new EntityHitResult(entity, hit)).stream())
                .min(Comparator.comparingDouble(hit -> from.distanceToSqr(hit.getLocation()))).orElse(null);
    }
}
