// Stand-in for Minecraft's DispenserBlock: fires a projectile item along its facing.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.phys.Vec3;

public class DispenserBlock extends Block {
    /** Dispenses one of the stack from the dispenser at pos facing the given way; false when it is no projectile item. */
    public static boolean dispenseFrom(ServerLevel level, BlockPos pos, Direction facing, ItemStack stack) {
        if (!(stack.getItem() instanceof ProjectileItem item)) return false;
        Vec3 at = pos.getCenter().add(facing.getStepX() * 0.7, facing.getStepY() * 0.7, facing.getStepZ() * 0.7);
        Projectile projectile = item.asProjectile(level, at, stack, facing);
        projectile.shoot(facing.getStepX(), facing.getStepY(), facing.getStepZ(), 1.1F, 0.0F);
        level.addFreshEntity(projectile);
        stack.shrink(1);
        return true;
    }
}
