// Stand-in for Minecraft's Item: default components from its Properties and the overridable behaviour the mod uses.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
    public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");
    private final Map<DataComponentType<?>, Object> components;

    public Item(Properties properties) { components = Map.copyOf(properties.components); }

    public Map<DataComponentType<?>, Object> components() { return components; }
    @Override public Item asItem() { return this; }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public void onUseTick(Level level, LivingEntity user, ItemStack stack, int remainingUseDuration) { }
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity user, int timeLeft) { return false; }
    public int getUseDuration(ItemStack stack, LivingEntity user) { return 0; }
    public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.NONE; }
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { }
    public float getAttackDamageBonus(Entity target, float damage, DamageSource source) { return 0; }
    public boolean isBarVisible(ItemStack stack) { return stack.getDamageValue() > 0; }
    public int getBarWidth(ItemStack stack) { return Math.round(13.0F - stack.getDamageValue() * 13.0F / stack.getMaxDamage()); }
    /**
     * Always green here; Minecraft shifts the bar colour from green toward red as damage grows.
     */
    public int getBarColor(ItemStack stack) { return 0x00FF00; }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

        public Properties() { component(DataComponents.MAX_STACK_SIZE, 64); }
        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
        /**
         * The key is ignored here; Minecraft's Item constructor fails when no id was set.
         */
        public Properties setId(ResourceKey<Item> key) { return this; }
        public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }
        public Properties durability(int max) { return stacksTo(1).component(DataComponents.MAX_DAMAGE, max).component(DataComponents.DAMAGE, 0); }
        /**
         * This and the next two add nothing here, while Minecraft's versions add
         * damage-resistance, repairable and enchantable components.
         */
        public Properties fireResistant() { return this; }
        public Properties repairable(TagKey<Item> repairItems) { return this; }
        public Properties enchantable(int value) { return this; }
        public Properties attributes(ItemAttributeModifiers modifiers) { return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers); }
        public <T> Properties delayedHolderComponent(DataComponentType<Holder<T>> type, ResourceKey<T> key) { return component(type, new Holder.Reference<>(key, null)); }
    }
}
