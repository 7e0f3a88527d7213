// Stand-in for Minecraft's ProjectileUtil: entities whose boxes a projectile's path crosses.
package net.minecraft.world.entity.projectile;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    /** The nearest hit along from-to among the entities in the box that pass the filter. */
    public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        return getManyEntityHitResult(level, projectile, from, to, box, filter, false).stream().findFirst().orElse(null);
    }

    /** Every hit along from-to, nearest first. */
    public static Collection<EntityHitResult> getManyEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, boolean all) {
        List<EntityHitResult> hits = new ArrayList<>();
        for (Entity e : level.getEntities(projectile, box, filter))
            e.getBoundingBox().inflate(0.3).clip(from, to).ifPresent(at -> hits.add(new EntityHitResult(e, at)));
        hits.sort(Comparator.comparingDouble(h -> h.getLocation().distanceToSqr(from)));
        return hits;
    }
}
