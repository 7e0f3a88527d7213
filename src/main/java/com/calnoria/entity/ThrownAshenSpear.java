/*
 * Implements the flying ashen spear as a trident subclass with no gravity, a tick-limited lifetime
 * and very high piercing. Each hit search filters out IDs already in piercedEntities. onHitEntity
 * then deals damage and adds the target to that set. The set's emptiness decides first-hit damage
 * and its size ends the flight, while any block hit ends it at once.
 */
package com.calnoria.entity;

import com.calnoria.item.ModItems;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import java.util.Collection;
import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ThrownAshenSpear extends ThrownTrident implements ItemSupplier {
    /**
     * IDs of entities already struck; it blocks repeat hits and tells the first hit apart from
     * later ones.
     */
    private final IntOpenHashSet piercedEntities = new IntOpenHashSet();
    /**
     * Maximum age in ticks before discard; AshenSpearItem's throw sets 2 or 20, while asProjectile
     * keeps this default.
     */
    private int lifetime = 20;

    public ThrownAshenSpear(EntityType<? extends ThrownAshenSpear> type, Level level) {
        super(type, level);
    }

    public ThrownAshenSpear(Level level, LivingEntity owner, ItemStack spearItem) {
        super(ModEntities.THROWN_ASHEN_SPEAR, level);
        // Spawns just below the thrower's eye height; the stack is copied so the entity's pickup
        // item is separate from the one in hand.
        this.setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        this.setOwner(owner);
        this.setPickupItemStack(spearItem.copy());
        this.pickup = AbstractArrow.Pickup.ALLOWED;
    }

    public ThrownAshenSpear(Level level, double x, double y, double z, ItemStack spearItem) {
        super(ModEntities.THROWN_ASHEN_SPEAR, level);
        this.setPos(x, y, z);
        this.setPickupItemStack(spearItem.copy());
        this.pickup = AbstractArrow.Pickup.ALLOWED;
    }

    public ThrownAshenSpear setLifetime(int ticks) {
        this.lifetime = ticks;
        return this;
    }

    @Override
    public ItemStack getItem() {
        return this.getPickupItemStackOrigin();
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.ASHEN_SPEAR);
    }

    @Override
    protected double getDefaultGravity() {
        return 0.0;
    }

    @Override
    public void tick() {
        super.tick();

        // Checked after the parent tick; with the default 20 the spear is removed on the first
        // tick whose tickCount exceeds 20.
        if (this.tickCount > this.lifetime) {
            this.discard();
            return;
        }

        // Client only: three particles per tick while in flight, each offset by up to 0.15 on
        // every axis from the centre.
        if (this.level().isClientSide() && !this.isInGround() && this.isAlive()) {
            for (int i = 0; i < 3; i++) {
                this.level().addParticle(new DustParticleOptions(0xB38EF3, 1.2F),
                        this.getX() + (this.random.nextDouble() - 0.5) * 0.3,
                        this.getY() + (this.random.nextDouble() - 0.5) * 0.3,
                        this.getZ() + (this.random.nextDouble() - 0.5) * 0.3,
                        0, 0, 0);
            }
        }
    }

    @Override
    public byte getPierceLevel() {
        return 100;
    }

    @Override
    protected EntityHitResult findHitEntity(Vec3 start, Vec3 end) {
        // The search box is the current box swept along the motion, then grown by 1.0 on every
        // side; already-pierced entities are filtered out so none is hit twice.
        return ProjectileUtil.getEntityHitResult(
                this.level(), this, start, end,
                this.getBoundingBox().expandTowards(this.getDeltaMovement()).inflate(1.0),
                entity -> this.canHitEntity(entity) && !this.piercedEntities.contains(entity.getId()));
    }

    @Override
    protected Collection<EntityHitResult> findHitEntities(Vec3 start, Vec3 end) {
        // With a pierce level of 100, searching stops once 101 distinct entities have been
        // recorded.
        if (this.piercedEntities.size() >= this.getPierceLevel() + 1) {
            return List.of();
        }
        return ProjectileUtil.getManyEntityHitResult(
                this.level(), this, start, end,
                this.getBoundingBox().expandTowards(this.getDeltaMovement()).inflate(1.0),
                entity -> this.canHitEntity(entity) && !this.piercedEntities.contains(entity.getId()),
                false);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity target = result.getEntity();
        // The first hit deals 12 base damage and every later pierce 8, before enchantment changes
        // on the server.
        boolean isFirstHit = this.piercedEntities.isEmpty();
        float damage = isFirstHit ? 12.0F : 8.0F;
        Entity owner = this.getOwner();
        DamageSource damageSource = this.damageSources()
                .trident(this, owner == null ? this : owner);
        Level level = this.level();

        if (level instanceof ServerLevel serverLevel) {
            damage = EnchantmentHelper.modifyDamage(serverLevel, this.getWeaponItem(), target, damageSource, damage);
        }

        if (isFirstHit) {
            this.setCritArrow(true);
        }

        if (target.hurtOrSimulate(damageSource, damage)) {
            if (level instanceof ServerLevel serverLevel) {
                EnchantmentHelper.doPostAttackEffectsWithItemSourceOnBreak(
                        serverLevel, target, damageSource, this.getWeaponItem(), s -> {});
            }

            if (target instanceof LivingEntity livingTarget) {
                this.doKnockback(livingTarget, damageSource);
                this.doPostHurtEffects(livingTarget);
            }
        }

        // Recorded even when the hurt call fails, so an entity that took no damage is not retried.
        this.piercedEntities.add(target.getId());

        if (this.piercedEntities.size() >= this.getPierceLevel() + 1) {
            this.discard();
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        // A block hit ends the flight no matter how many entities were pierced.
        this.piercedEntities.clear();
        this.discard();
    }
}
