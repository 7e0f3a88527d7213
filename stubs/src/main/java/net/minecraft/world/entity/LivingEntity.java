// Stand-in for Minecraft's LivingEntity: health, effects, equipment, attributes and item use.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

/**
 * A cut-down LivingEntity. The tick only adds the motion, with no gravity or collision, and zeroes
 * it on the ground. Damage skips armour, immunity ticks and events, and death discards the entity
 * at once instead of after a dying animation. Attribute values add only the ADD_VALUE modifiers of
 * the main-hand stack. Adding an effect always replaces any existing one and returns true. Health
 * starts at 20 whatever the maximum-health attribute says.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, Double> baseValues = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    private InteractionHand usingItemHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    @Override public void tick() {
        super.tick();
        if (!level().isClientSide()) tickEffects();
        if (isUsingItem()) updateUsingItem();
        setPos(position().add(getDeltaMovement()));
        if (onGround()) setDeltaMovement(0, 0, 0);
    }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = health; }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    @Override public boolean isAlive() { return super.isAlive() && health > 0; }
    @Override public boolean isPickable() { return true; }

    @Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive()) return false;
        health = Math.max(0, health - amount);
        if (health <= 0) die(source);
        return true;
    }

    public void die(DamageSource source) { discard(); }

    public void setBaseValue(Holder<Attribute> attribute, double value) { baseValues.put(attribute, value); }

    /** The base value plus the ADD_VALUE modifiers of the main-hand stack that apply to the main hand. */
    public double getAttributeValue(Holder<Attribute> attribute) {
        double value = baseValues.getOrDefault(attribute, attribute.value().defaultValue());
        ItemAttributeModifiers modifiers = getMainHandItem().get(DataComponents.ATTRIBUTE_MODIFIERS);
        if (modifiers != null) for (ItemAttributeModifiers.Entry e : modifiers.modifiers())
            if (e.attribute() == attribute && e.slot().test(EquipmentSlot.MAINHAND) && e.modifier().operation() == AttributeModifier.Operation.ADD_VALUE) value += e.modifier().amount();
        return value;
    }

    public boolean addEffect(MobEffectInstance effect) { effects.put(effect.getEffect(), effect); return true; }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public boolean removeEffect(Holder<MobEffect> effect) { return effects.remove(effect) != null; }
    protected void tickEffects() { effects.values().removeIf(e -> !e.tick()); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack; usingItemHand = hand; useItemRemaining = stack.getUseDuration(this);
    }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public InteractionHand getUsedItemHand() { return usingItemHand; }
    public int getTicksUsingItem() { return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0; }
    public int getUseItemRemainingTicks() { return isUsingItem() ? useItemRemaining : 0; }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }
    public void releaseUsingItem() { if (isUsingItem()) useItem.releaseUsing(level(), this, useItemRemaining); stopUsingItem(); }
    public boolean isBlocking() { return isUsingItem() && useItem.getUseAnimation() == ItemUseAnimation.BLOCK; }

    /** Runs the held item's use tick with the ticks left, then counts one down. */
    protected void updateUsingItem() {
        ItemStack stack = getItemInHand(usingItemHand);
        if (!ItemStack.isSameItem(stack, useItem)) { stopUsingItem(); return; }
        useItem = stack;
        stack.onUseTick(level(), this, useItemRemaining);
        if (isUsingItem() && --useItemRemaining <= 0) stopUsingItem();
    }
}
