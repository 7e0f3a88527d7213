// Stand-in for Minecraft's AbstractArrow: moves by its motion, falls by its gravity, hits entities and blocks.
package net.minecraft.world.entity.projectile.arrow;

import java.util.Collection;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    public Pickup pickup = Pickup.DISALLOWED;
    private ItemStack pickupItemStack = getDefaultPickupItem();
    private boolean inGround, critArrow;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected abstract ItemStack getDefaultPickupItem();
    protected double getDefaultGravity() { return 0.05; }
    public void setPickupItemStack(ItemStack stack) { pickupItemStack = stack; }
    public ItemStack getPickupItemStackOrigin() { return pickupItemStack; }
    public ItemStack getWeaponItem() { return pickupItemStack; }
    public boolean isInGround() { return inGround; }
    /**
     * Always 0 in this stub, so the piercing branch of tick never runs; Minecraft returns the
     * arrow's stored pierce level.
     */
    public byte getPierceLevel() { return 0; }
    public void setCritArrow(boolean crit) { critArrow = crit; }
    public boolean isCritArrow() { return critArrow; }

    @Override public void tick() {
        super.tick();
        if (inGround) return;
        Vec3 from = position(), to = from.add(getDeltaMovement());
        BlockHitResult block = clipBlocks(from, to);
        if (block != null) to = block.getLocation();
        if (!level().isClientSide()) {
            if (getPierceLevel() > 0) {
                for (EntityHitResult hit : findHitEntities(from, to)) { if (isRemoved()) break; onHitEntity(hit); }
            } else {
                EntityHitResult hit = findHitEntity(from, to);
                if (hit != null) onHitEntity(hit);
            }
            if (block != null && !isRemoved()) { inGround = true; onHitBlock(block); }
        }
        setPos(to);
        // No air drag is applied, unlike Minecraft, which also slows the arrow each tick.
        setDeltaMovement(getDeltaMovement().add(0, -getDefaultGravity(), 0));
    }

    /** The first non-air block along the path, stepped in tenths of a block. */
    private BlockHitResult clipBlocks(Vec3 from, Vec3 to) {
        int steps = (int) Math.ceil(to.subtract(from).length() * 10);
        for (int i = 1; i <= steps; i++) {
            Vec3 at = from.add(to.subtract(from).scale((double) i / steps));
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            // Any non-air block stops the arrow here and the face is always UP; Minecraft clips
            // against block collision shapes.
            if (!level().getBlockState(pos).isAir()) return new BlockHitResult(at, Direction.UP, pos, false);
        }
        return null;
    }

    protected EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
        return ProjectileUtil.getEntityHitResult(level(), this, from, to, getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0), this::canHitEntity);
    }
    protected Collection<EntityHitResult> findHitEntities(Vec3 from, Vec3 to) { EntityHitResult hit = findHitEntity(from, to); return hit == null ? List.of() : List.of(hit); }
    /**
     * Empty here; Minecraft's arrow deals damage to the entity it hits.
     */
    protected void onHitEntity(EntityHitResult result) { }
    protected void onHitBlock(BlockHitResult result) { }
    protected void doKnockback(LivingEntity target, DamageSource source) { }
    protected void doPostHurtEffects(LivingEntity target) { }
}
