/*
 * Makes the ashen spear a charge-to-throw item. use starts a long use, and onUseTick tracks
 * elapsed ticks and shows the charging state. releaseUsing then throws a ThrownAshenSpear whose
 * lifetime and sound depend on how long the item was held. Both methods compute elapsed time as
 * 72000 minus the remaining duration. A component on the stack carries the charging state to the
 * animation.
 */
package com.calnoria.item;

import com.calnoria.entity.ThrownAshenSpear;
import com.calnoria.index.ModSounds;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.item.component.UseEffects;
import net.minecraft.world.level.Level;

public class AshenSpearItem extends Item implements ProjectileItem {
    public AshenSpearItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack itemStack) {
        // The trident pose appears only once the charging component is set, which happens after 10
        // ticks of use on the client.
        return itemStack.has(ModDataComponents.ASHEN_SPEAR_CHARGING)
                ? ItemUseAnimation.TRIDENT
                : ItemUseAnimation.NONE;
    }

    @Override
    public int getUseDuration(ItemStack itemStack, LivingEntity user) {
        // Effectively unlimited, so use ends through release or the 50-tick cutoff, not by running
        // out.
        return 72000;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);
        // Refuses to start when one more point of damage would break the stack or the item is
        // cooling down.
        if (!itemStack.nextDamageWillBreak() && !player.getCooldowns().isOnCooldown(itemStack)) {
            player.startUsingItem(hand);
            return InteractionResult.CONSUME;
        } else {
            return InteractionResult.FAIL;
        }
    }

    @Override
    public void onUseTick(Level level, LivingEntity user, ItemStack stack, int remainingUseDuration) {
        if (user instanceof Player player) {
            int useTime = getUseDuration(stack, user) - remainingUseDuration;
            // From tick 10 the stack is marked as charging and given the charging use effects;
            // since this runs every tick, the calls just repeat the same values.
            if (level.isClientSide() && useTime >= 10) {
                stack.set(ModDataComponents.ASHEN_SPEAR_CHARGING, Unit.INSTANCE);
                stack.set(DataComponents.USE_EFFECTS, new UseEffects(true, true, 0.2F));
            }
            // At 50 ticks the charge is cancelled: use stops with no throw and, on the server, a
            // 30-tick cooldown applies.
            if (useTime < 50) {
                return;
            }

            if (level.isClientSide()) {
                stack.remove(ModDataComponents.ASHEN_SPEAR_CHARGING);
                stack.set(DataComponents.USE_EFFECTS, new UseEffects(false, false, 1.0F));
            }
            player.stopUsingItem();
            if (!level.isClientSide()) {
                player.getCooldowns().addCooldown(new ItemStack(this), 30);
            }
        }
    }

    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof Player player) {
            if (level.isClientSide()) {
                stack.remove(ModDataComponents.ASHEN_SPEAR_CHARGING);
                stack.set(DataComponents.USE_EFFECTS, new UseEffects(false, false, 1.0F));
            }
            // Example: releasing with 71975 ticks left gives useTime 25, a long throw; values from
            // 1 to 9 give a short throw, and 50 or more throws nothing.
            int useTime = this.getUseDuration(stack, entityLiving) - timeLeft;
            if (useTime < 1) {
                return false;
            }
            if (useTime >= 50) {
                return false;
            }
            if (stack.nextDamageWillBreak()) {
                return false;
            }
            boolean shortThrow = useTime < 10;
            player.awardStat(Stats.ITEM_USED.get(this));
            if (level instanceof ServerLevel serverLevel) {
                // Damage is applied before copying, so the thrown entity carries the worn stack
                // while the original stays in hand.
                stack.hurtWithoutBreaking(1, player);
                // Short throws live 2 ticks and long ones 20, which limits how far the spear
                // travels at speed 3.75.
                var thrown = new ThrownAshenSpear(serverLevel, player, stack.copy()).setLifetime(shortThrow ? 2 : 20);
                thrown.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 3.75F, 1.0F);
                if (player.hasInfiniteMaterials()) {
                    thrown.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
                }
                serverLevel.addFreshEntity(thrown);
                serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(),
                        shortThrow ? ModSounds.ITEM_ASHEN_SPEAR_THROW_SHORT : ModSounds.ITEM_ASHEN_SPEAR_THROW_LONG,
                        SoundSource.PLAYERS, 1.0F, 1.0F);
                player.getCooldowns().addCooldown(new ItemStack(this), 30);
            }
            return true;
        }
        return false;
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        super.hurtEnemy(stack, target, attacker);
    }

    @Override
    public Projectile asProjectile(Level level, Position pos, ItemStack stack, Direction direction) {
        // Builds a spear with no owner and the default lifetime from a one-item copy at the given
        // position.
        ThrownAshenSpear thrown = new ThrownAshenSpear(level, pos.x(), pos.y(), pos.z(), stack.copyWithCount(1));
        thrown.pickup = AbstractArrow.Pickup.ALLOWED;
        return thrown;
    }
}
