/*
 * Tracks a staged mark on the wielder's current target, stored in the player's FIRELIGHT_MARK
 * attachment. Each server-side hit through hurtEnemy advances or restarts the mark and emits
 * particles and sounds. getAttackDamageBonus reads the same attachment to add a bonus against a
 * target at stage 2 or higher. The durability bar is hidden.
 */
package com.calnoria.item;

import com.calnoria.attachment.BackWeaponData;
import com.calnoria.attachment.FirelightData;
import com.calnoria.attachment.ModAttachments;
import com.calnoria.index.ModSounds;

import java.util.Optional;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class FirelightItem extends Item {
    private static final int GREEN = 0xBEF7E1;
    private static final float SMALL_PARTICLE_SCALE = 0.4F;
    private static final float BIG_PARTICLE_SCALE = 1.0F;

    public FirelightItem(Properties properties) {
        super(properties);
    }

    @Override
    public float getAttackDamageBonus(Entity target, float damage, DamageSource damageSource) {
        // The bonus applies only when the damage came from a player holding this item in the main
        // hand.
        if (damageSource.getEntity() instanceof Player player && target.getUUID() != null) {
            ItemStack mainHand = player.getMainHandItem();
            if (mainHand.is(this)) {
                FirelightData data = player.getAttached(ModAttachments.FIRELIGHT_MARK);
                if (data != null && data.markedTarget().isPresent() && data.markedTarget().get().equals(target.getUUID()) && data.stage() >= 2) {
                    // A quarter of the incoming damage, so 8 gains an extra 2.
                    return damage * 0.25F;
                }
            }
        }
        return 0.0F;
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Mark state and particles are server-side only, which also keeps the ServerLevel casts
        // below valid.
        if (attacker.level().isClientSide()) {
            return;
        }

        if (attacker instanceof Player player) {
            FirelightData currentData = player.getAttached(ModAttachments.FIRELIGHT_MARK);
            // False when no mark exists or it names another entity, which sends the hit to the
            // restart branch.
            boolean isSameTarget = currentData != null &&
                    currentData.markedTarget().isPresent() &&
                    currentData.markedTarget().get().equals(target.getUUID());

            // At stage 2 or more on the same target, the mark is replaced by a freshly constructed
            // FirelightData and the critical sound plays.
            if (isSameTarget && currentData.stage() >= 2) {
                player.setAttached(ModAttachments.FIRELIGHT_MARK, new FirelightData());
                attacker.level().playSound(null, target.getX(), target.getY(), target.getZ(),
                        ModSounds.ITEM_FIRELIGHT_CRITICAL_HIT, SoundSource.PLAYERS, 1.0F, 1.0F);
            } else if (isSameTarget && currentData.stage() == 1) {
                // Stage 1 on the same target advances to 2 with the hit time and a larger particle
                // burst; a living target also gets the target sound.
                long gameTime = player.level().getGameTime();
                player.setAttached(ModAttachments.FIRELIGHT_MARK, new FirelightData(
                        Optional.of(target.getUUID()), gameTime, 2));
                spawnMarkParticles((ServerLevel) attacker.level(), target,
                        BIG_PARTICLE_SCALE, 12, 0.6, 0.4, 0.6);
                attacker.level().playSound(null, target.getX(), target.getY(), target.getZ(),
                        ModSounds.ITEM_FIRELIGHT_HIT, SoundSource.PLAYERS, 1.0F, 1.0F);
                if (target.isAlive()) {
                    attacker.level().playSound(null, target.getX(), target.getY(), target.getZ(),
                            ModSounds.ITEM_FIRELIGHT_TARGET, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            } else {
                // Any other case, including stage 0 or a new target, starts a stage 1 mark on this
                // target.
                long gameTime = player.level().getGameTime();
                player.setAttached(ModAttachments.FIRELIGHT_MARK, new FirelightData(
                        Optional.of(target.getUUID()), gameTime, 1));
                spawnMarkParticles((ServerLevel) attacker.level(), target,
                        SMALL_PARTICLE_SCALE, 6, 0.3, 0.2, 0.3);
                attacker.level().playSound(null, target.getX(), target.getY(), target.getZ(),
                        ModSounds.ITEM_FIRELIGHT_HIT, SoundSource.PLAYERS, 1.0F, 1.0F);
            }

            BackWeaponData backData = player.getAttached(ModAttachments.BACK_WEAPON);
            // == compares identity, so the attachment is rewritten as a new record with the same
            // values only when it holds this exact stack object.
            if (backData != null && backData.backWeapon() == stack) {
                player.setAttached(ModAttachments.BACK_WEAPON,
                        new BackWeaponData(stack, backData.holdingBackWeapon()));
            }

            super.hurtEnemy(stack, target, attacker);
        } else {
            super.hurtEnemy(stack, target, attacker);
        }
    }

    public static void spawnMarkParticles(ServerLevel level, LivingEntity target, float scale, int count, double spreadX, double spreadY, double spreadZ) {
        // Centred half a block above the top of the target's bounding box.
        Vec3 pos = new Vec3(target.getX(), target.getY() + target.getBbHeight() + 0.5, target.getZ());
        DustParticleOptions dustParticle = new DustParticleOptions(GREEN, scale);

        for (int i = 0; i < count; i++) {
            // Each offset lies within half the spread either way; for example, spreadX 0.6 gives
            // up to 0.3.
            double offsetX = (level.getRandom().nextDouble() - 0.5) * spreadX;
            double offsetY = (level.getRandom().nextDouble() - 0.5) * spreadY;
            double offsetZ = (level.getRandom().nextDouble() - 0.5) * spreadZ;
            // Particles are sent one at a time with zero spread and speed, so the offsets computed
            // here decide the placement.
            level.sendParticles(dustParticle,
                    pos.x + offsetX, pos.y + offsetY, pos.z + offsetZ,
                    1, 0, 0, 0, 0);
        }
    }

    /**
     * Hides the durability bar; the width and colour methods below return 0 to match.
     */
    @Override
    public boolean isBarVisible(ItemStack stack) {
        return false;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        return 0;
    }

    @Override
    public int getBarColor(ItemStack stack) {
        return 0;
    }
}
