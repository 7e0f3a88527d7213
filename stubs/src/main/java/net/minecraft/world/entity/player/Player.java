// Stand-in for Minecraft's Player: inventory, cooldowns, attack strength and the melee attack.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.level.Level;

public abstract class Player extends Avatar {
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();
    public final Map<Stats.Stat<?>, Integer> stats = new HashMap<>();
    protected int attackStrengthTicker;

    protected Player(Level level) { super(EntityTypes.PLAYER, level); setBaseValue(Attributes.ATTACK_DAMAGE, 1.0); }

    @Override public void tick() {
        super.tick();
        attackStrengthTicker++;
        cooldowns.tick();
    }

    public Inventory getInventory() { return inventory; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public Abilities getAbilities() { return abilities; }
    public boolean hasInfiniteMaterials() { return abilities.instabuild; }
    public void awardStat(Stats.Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    @Override public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
    /**
     * Does nothing here, so a player never dies, while Minecraft's Player runs the usual death
     * handling.
     */
    @Override public void die(DamageSource source) { }

    @Override public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : slot == EquipmentSlot.OFFHAND ? inventory.offhand : super.getItemBySlot(slot);
    }
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.setItem(inventory.getSelectedSlot(), stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.offhand = stack;
        else super.setItemSlot(slot, stack);
    }

    public float getCurrentItemAttackStrengthDelay() { return (float) (20.0 / getAttributeValue(Attributes.ATTACK_SPEED)); }
    public float getAttackStrengthScale(float partialTick) { return Math.max(0, Math.min(1, (attackStrengthTicker + partialTick) / getCurrentItemAttackStrengthDelay())); }
    public void resetOnlyAttackStrengthTicker() { attackStrengthTicker = 0; }

    /** Melee attack: damage from attributes and the item's bonus scaled by strength; local 9 is the critical hit. */
    public void attack(Entity target) {
        // Unlike Minecraft's attack, no knockback, sweeping, sprint bonus or enchantment damage is
        // applied, and no hit sounds play.
        ItemStack weapon = getMainHandItem();
        DamageSource source = damageSources().playerAttack(this);
        float strength = getAttackStrengthScale(0.5F);
        float base = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        float bonus = weapon.getItem().getAttackDamageBonus(target, base, source);
        float damage = (base + bonus) * (0.2F + strength * strength * 0.8F);
        if (weapon.has(DataComponents.PIERCING_WEAPON)) {
            resetOnlyAttackStrengthTicker();
            stabAttack(EquipmentSlot.MAINHAND, target, damage, true, true, isPassenger());
            return;
        }
        boolean strong = strength > 0.9F;
        boolean critical = strong && canCriticalAttack(target);
        if (critical) damage *= 1.5F;
        resetOnlyAttackStrengthTicker();
        if (target.hurtOrSimulate(source, damage) && target instanceof LivingEntity living) postHurt(weapon, living);
    }

    private boolean canCriticalAttack(Entity target) {
        // Minecraft also refuses a critical hit while climbing or sprinting; neither is checked
        // here.
        return fallDistance > 0 && !onGround() && !isInWater() && !hasEffect(MobEffects.BLINDNESS) && !isPassenger() && target instanceof LivingEntity;
    }

    /** A piercing weapon's hit on one target. */
    public boolean stabAttack(EquipmentSlot slot, Entity target, float damage, boolean hasDamage, boolean isPiercing, boolean isRiding) {
        ItemStack weapon = getItemBySlot(slot);
        if (!hasDamage || !target.hurtOrSimulate(damageSources().playerAttack(this), damage)) return false;
        if (target instanceof LivingEntity living) postHurt(weapon, living);
        return true;
    }

    private void postHurt(ItemStack weapon, LivingEntity target) {
        weapon.hurtEnemy(target, this);
        Weapon w = weapon.get(DataComponents.WEAPON);
        if (w != null) weapon.hurtAndBreak(w.itemDamagePerAttack(), this, EquipmentSlot.MAINHAND);
    }
}
