/*
 * Defines a scythe weapon with a fixed stat block, a sneak-use skin changer at smithing tables,
 * and a hit effect that branches on a custom critical check. The constructor folds repair,
 * enchanting, attack modifiers, weapon and tool components into the properties it is given. On a
 * server-side hit, a falling, fully charged attack stuns the target, breaks any shield block and
 * pulls the target in. Any other hit damages nearby living entities and shows a sweep particle.
 * Skins are stored as the first float of the stack's custom model data and cycled through the
 * nested ScytheSkin enum.
 */
package com.calnoria.item;

import com.calnoria.attachment.BackWeaponData;
import com.calnoria.attachment.ModAttachments;
import com.calnoria.effect.ModEffects;
import com.calnoria.index.ModSounds;
import com.calnoria.util.PlayerAttackStrengthAccess;

import java.util.List;

import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ScytheItem extends Item {

    /**
     * Added to each horizontal side of the target's box for the sweep; the box grows by a fixed 1
     * block vertically.
     */
    private static final float AOE_RADIUS = 3.0f;
    /**
     * Flat damage dealt to each other living entity caught in the sweep, regardless of the
     * attack's own damage or charge.
     */
    private static final float AOE_DAMAGE = 4.0f;
    /**
     * Stun length in ticks: 10 is half a second at 20 ticks per second.
     */
    private static final int STUN_DURATION = 10;
    /**
     * Ticks a target player's blocking item stays on cooldown after a critical hit breaks the
     * block: 100 ticks is 5 seconds.
     */
    private static final int SHIELD_COOLDOWN = 100;

    public ScytheItem(ToolMaterial toolMaterial, float attackDamage, float attackSpeed, Properties properties) {
        super(buildProperties(toolMaterial, properties));
    }

    /**
     * Adds to the caller's properties rather than starting fresh, so the id, stack size,
     * durability and fire resistance set in ModItems are kept. A block in both the incorrect tag
     * and the hoe tag still drops nothing, because the deny rule comes first. Hoe-mineable blocks
     * mine at the material's speed (9.0 for SCYTHE), and all other blocks mine at 1.
     */
    private static Properties buildProperties(ToolMaterial toolMaterial, Properties base) {
        return base
                .repairable(toolMaterial.repairItems())
                .enchantable(toolMaterial.enchantmentValue())
                // Fixed attack attributes, independent of the constructor's damage and speed
                .attributes(ItemAttributeModifiers.builder()
                        .add(Attributes.ATTACK_DAMAGE,
                                new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, 7.0, AttributeModifier.Operation.ADD_VALUE),
                                EquipmentSlotGroup.MAINHAND)
                        .add(Attributes.ATTACK_SPEED,
                                new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, -3.0, AttributeModifier.Operation.ADD_VALUE),
                                EquipmentSlotGroup.MAINHAND)
                        .build())
                // Weapon config
                .component(DataComponents.WEAPON, new Weapon(2, 0.0F))
                // Tool: deny drops on incorrect blocks, allow mining hoe blocks at the material's speed
                .component(DataComponents.TOOL, new Tool(
                        List.of(
                                Tool.Rule.deniesDrops(HolderSet.emptyNamed(
                                        BuiltInRegistries.BLOCK,
                                        toolMaterial.incorrectBlocksForDrops())),
                                Tool.Rule.minesAndDrops(
                                        HolderSet.emptyNamed(
                                                BuiltInRegistries.BLOCK,
                                                BlockTags.MINEABLE_WITH_HOE),
                                        toolMaterial.speed())),
                        1.0F,
                        1,
                        true));
    }

    // ==================== Right-click on Smithing Table: Cycle Skin ====================

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        // Only a sneaking player right-clicking a smithing table reaches the skin change. Any
        // other use, or a use with no player, gets the base result.
        if (player != null && context.isSecondaryUseActive() && 
            context.getLevel().getBlockState(context.getClickedPos()).is(Blocks.SMITHING_TABLE)) {
            
            // The skin change and the sound run only on the server. The client returns the same
            // success without touching the stack.
            if (!context.getLevel().isClientSide()) {
                ItemStack stack = context.getItemInHand();
                // Don't allow changing skins while equipped on back
                BackWeaponData backWeapon = player.getAttached(ModAttachments.BACK_WEAPON);
                // If the held stack equals the back-slot stack by item and every component, the
                // skin is left as is but the click is still consumed.
                if (backWeapon != null && ItemStack.isSameItemSameComponents(stack, backWeapon.backWeapon())) {
                    return InteractionResult.SUCCESS_SERVER;
                }

                // Reads the current skin and writes the next one in enum order. For example,
                // GILDED moves to SCISSORS, and CARRION wraps back to DEFAULT, which removes the
                // model data.
                ScytheSkin currentSkin = ScytheSkin.fromStack(stack);
                ScytheSkin nextSkin = currentSkin.next();
                nextSkin.applyToStack(stack);

                context.getLevel().playSound(null, context.getClickedPos(), 
                    SoundEvents.SMITHING_TABLE_USE, SoundSource.BLOCKS, 1.0f, 1.0f);
            }
            return InteractionResult.SUCCESS_SERVER;
        }
        return super.useOn(context);
    }

    // ==================== Attack: Sweep crit ====================

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // All hit effects run only on the server; super.hurtEnemy is still reached on both sides.
        if (!attacker.level().isClientSide()) {
            boolean isFullyCharged = true;
            // Non-player attackers always count as fully charged. A player needs a stored attack
            // strength above 0.9, read through the PlayerAttackStrengthAccess cast.
            if (attacker instanceof Player player) {
                isFullyCharged = ((PlayerAttackStrengthAccess) player).calnoRia$getLastAttackStrength() > 0.9f;
            }

            // Custom Critical Hit Detection (ignores sprinting)
            boolean isCritical = isFullyCharged
                    && attacker.fallDistance > 0.0
                    && !attacker.onGround()
                    && !attacker.isInWater()
                    && !attacker.hasEffect(MobEffects.BLINDNESS)
                    && !attacker.isPassenger();

            // A critical hit replaces the sweep, so the two branches never both run on one hit.
            // The hit sound below plays in either case.
            if (isCritical) {
                // Apply the custom Stun effect
                target.addEffect(new MobEffectInstance(ModEffects.STUN, STUN_DURATION, 0, false, true));

                // Forcefully interrupt active item use (e.g., blocking with a shield)
                if (target.isBlocking()) {
                    // The item is captured before stopUsingItem clears the entity's use item, so
                    // the cooldown lands on the item that was actually raised.
                    ItemStack useItem = target.getUseItem();
                    target.stopUsingItem();
                    if (target instanceof Player targetPlayer) {
                        // Only players have item cooldowns, so a blocking mob just stops blocking.
                        targetPlayer.getCooldowns().addCooldown(useItem, SHIELD_COOLDOWN);
                    }
                }

                // Pull the target toward the attacker
                Vec3 pullVec = attacker.position().subtract(target.position()).normalize().scale(0.8);
                // The normalized direction times 0.8 sets horizontal speed, and vertical speed is
                // replaced by a fixed 0.2 lift. A target 3 blocks east of the attacker gets (-0.8,
                // 0.2, 0). If both stand at the same spot, normalize gives zero and only the lift
                // applies.
                target.setDeltaMovement(pullVec.x, 0.2D, pullVec.z);
                // Marks the target so the new velocity is sent to clients; without it a player
                // target would not be moved.
                target.hurtMarked = true;
            } else {
                // Normal Sweep behavior
                AABB sweepBox = target.getBoundingBox().inflate(AOE_RADIUS, 1.0D, AOE_RADIUS);
                // The query already leaves out the target. The loop below also skips the attacker
                // and anything that is not a living, alive entity, such as dropped items.
                List<Entity> entities = target.level().getEntities(target, sweepBox);

                for (Entity entity : entities) {
                    if (entity != attacker && entity != target) {
                        if (entity instanceof LivingEntity living && living.isAlive()) {
                            // Each extra hit is credited to the attacker through a mob-attack
                            // damage source.
                            living.hurt(attacker.damageSources().mobAttack(attacker), AOE_DAMAGE);
                        }
                    }
                }

                if (attacker.level() instanceof ServerLevel serverLevel) {
                    // Turns yaw into a unit facing vector on the X/Z plane: yaw 0 gives (0, 1),
                    // facing +Z, and yaw 90 gives (-1, 0), facing -X. The particle appears one
                    // block ahead of the attacker at mid-body height.
                    double deltaX = -Math.sin(Math.toRadians(attacker.getYRot()));
                    double deltaZ = Math.cos(Math.toRadians(attacker.getYRot()));
                    double spawnX = attacker.getX() + deltaX;
                    double spawnY = attacker.getY() + attacker.getBbHeight() * 0.5;
                    double spawnZ = attacker.getZ() + deltaZ;
                    serverLevel.sendParticles(ParticleTypes.SWEEP_ATTACK, spawnX, spawnY, spawnZ, 1, 0, 0, 0, 0);
                }
            }

            // Pitch varies around 1.0 by a Gaussian with standard deviation 0.1, so most hits fall
            // between about 0.8 and 1.2.
            target.level().playSound(null,
                    target.getX(), target.getY(), target.getZ(),
                    ModSounds.ITEM_SCYTHE_HIT,
                    target.getSoundSource(),
                    1.0f,
                    (float) (1.0F + attacker.getRandom().nextGaussian() / 10));
        }
        super.hurtEnemy(stack, target, attacker);
    }

    // ==================== Skin System ====================

    public enum ScytheSkin {
        /**
         * Ids are the values stored in custom model data and need not match ordinals. No entry has
         * id 4, so a stored 4 reads back as DEFAULT.
         */
        DEFAULT(0),
        BONE(1),
        FOLLY(2),
        GILDED(3),
        SCISSORS(5),
        CARRION(6);

        public final int id;

        ScytheSkin(int id) {
            this.id = id;
        }

        /**
         * Rounds the first float of the custom model data to an int and returns the skin with that
         * id. A missing component, a missing first float, or an id with no match all give DEFAULT.
         */
        public static ScytheSkin fromStack(ItemStack stack) {
            CustomModelData cmd = stack.get(DataComponents.CUSTOM_MODEL_DATA);
            if (cmd != null) {
                Float value = cmd.getFloat(0);
                if (value != null) {
                    int index = Math.round(value);
                    for (ScytheSkin skin : values()) {
                        if (skin.id == index) return skin;
                    }
                }
            }
            return DEFAULT;
        }

        public void applyToStack(ItemStack stack) {
            // DEFAULT is represented by the absence of the component, so it is removed rather than
            // stored. A stored 0 would read back as DEFAULT too.
            if (this == DEFAULT) {
                stack.remove(DataComponents.CUSTOM_MODEL_DATA);
            } else {
                stack.set(DataComponents.CUSTOM_MODEL_DATA, 
                    new CustomModelData(List.of((float) id), List.of(), List.of(), List.of()));
            }
        }

        public ScytheSkin next() {
            ScytheSkin[] values = values();
            // Cycles by declaration order, not by id, and wraps from the last entry to the first.
            return values[(ordinal() + 1) % values.length];
        }
    }
}
