/*
 * Creates and registers every weapon item of the mod as static fields, so all registration happens
 * once, when the class is first loaded. Each item gets a resource key and then a Properties chain
 * that sets its id, single-item stacking, durability and fire resistance before the item object is
 * built. Most weapons share baseWeaponProps, which takes durability, repair items, enchantability
 * and tool rules from the SCYTHE tool material. Those weapons then differ only in the damage and
 * speed modifiers from createWeaponAttributes. The spear builds its own chain with spear damage,
 * piercing, reach and stab-swing components instead.
 */
package com.calnoria.item;

import com.calnoria.CalnoRia;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwingAnimationType;
import net.minecraft.world.item.component.AttackRange;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.PiercingWeapon;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.UseEffects;
import net.minecraft.world.item.component.Weapon;

public class ModItems {
    // Resource Keys
    public static final ResourceKey<Item> SCYTHE_KEY = ResourceKey.create(Registries.ITEM, CalnoRia.id("scythe"));
    /**
     * Keys sit above the items because static fields initialize in text order. An item field moved
     * above its key would read a null key.
     */
    public static final ResourceKey<Item> ANCHORBLADE_KEY = ResourceKey.create(Registries.ITEM,
            CalnoRia.id("anchorblade"));
    public static final ResourceKey<Item> AMARITE_SWORD_KEY = ResourceKey.create(Registries.ITEM,
            CalnoRia.id("amarite_sword"));
    public static final ResourceKey<Item> ASHEN_SPEAR_KEY = ResourceKey.create(Registries.ITEM,
            CalnoRia.id("ashen_spear"));
    public static final ResourceKey<Item> WICKED_SCYTHE_KEY = ResourceKey.create(Registries.ITEM,
            CalnoRia.id("wicked_scythe"));
    public static final ResourceKey<Item> FIRELIGHT_KEY = ResourceKey.create(Registries.ITEM,
            CalnoRia.id("firelight"));
    public static final ResourceKey<Item> EXCALIBUR_MORGAN_KEY = ResourceKey.create(Registries.ITEM,
            CalnoRia.id("excalibur_morgan"));
    public static final ResourceKey<Item> TWINISTER_KEY = ResourceKey.create(Registries.ITEM,
            CalnoRia.id("twinister"));
    public static final ResourceKey<Item> CACTUS_HAMMER_KEY = ResourceKey.create(Registries.ITEM,
            CalnoRia.id("cactus_hammer"));

    // Items
    public static final Item SCYTHE = Registry.register(BuiltInRegistries.ITEM, SCYTHE_KEY,
            new ScytheItem(ModTiers.SCYTHE, 3, -4f, new Item.Properties()
                    .setId(SCYTHE_KEY)
                    .stacksTo(1)
                    .durability(ModTiers.SCYTHE.durability())
                    .fireResistant()));

    /**
     * Uses the ANCHORBLADE material, which matches SCYTHE except for mining speed (12.0 against
     * 9.0).
     */
    public static final Item ANCHORBLADE = Registry.register(BuiltInRegistries.ITEM, ANCHORBLADE_KEY,
            new AnchorbladeItem(ModTiers.ANCHORBLADE, 3, -4f, new Item.Properties()
                    .setId(ANCHORBLADE_KEY)
                    .stacksTo(1)
                    .durability(ModTiers.ANCHORBLADE.durability())
                    .fireResistant()));

    /**
     * Every value here comes from the SCYTHE material, so changing that material changes the
     * durability (2031), repair items and enchantability (15) of all weapons built from this
     * chain. The WEAPON component makes each hit cost 2 durability. The TOOL component holds only
     * a no-drops rule for the material's incorrect-for-drops tag, so every block mines at the
     * default speed of 1.
     */
    private static Item.Properties baseWeaponProps(ResourceKey<Item> key) {
        return new Item.Properties()
                .setId(key)
                .stacksTo(1)
                .durability(ModTiers.SCYTHE.durability())
                .fireResistant()
                .repairable(ModTiers.SCYTHE.repairItems())
                .enchantable(ModTiers.SCYTHE.enchantmentValue())
                .component(DataComponents.WEAPON, new Weapon(2, 0.0f))
                .component(DataComponents.TOOL, new Tool(List.of(
                        Tool.Rule.deniesDrops(HolderSet.emptyNamed(BuiltInRegistries.BLOCK,
                                ModTiers.SCYTHE.incorrectBlocksForDrops()))), 1, 1, true));
    }

    /**
     * Attributes are appended after baseWeaponProps and are what sets each of these weapons apart.
     * Here 8.0 and -2.4 give a player 9 damage and 1.6 attacks per second.
     */
    public static final Item AMARITE_SWORD = Registry.register(BuiltInRegistries.ITEM, AMARITE_SWORD_KEY,
            new AmariteSwordItem(baseWeaponProps(AMARITE_SWORD_KEY)
                    .attributes(createWeaponAttributes(8.0, -2.4))));

    /**
     * Built by hand rather than through baseWeaponProps. It adds the spear damage type, piercing,
     * attack range, minimum charge, stab swing and use-effect components, and it has no TOOL
     * component. Its WEAPON component costs 1 durability per hit instead of 2.
     */
    public static final Item ASHEN_SPEAR = Registry.register(BuiltInRegistries.ITEM, ASHEN_SPEAR_KEY, new AshenSpearItem(
            new Item.Properties()
                    .setId(ASHEN_SPEAR_KEY)
                    .stacksTo(1)
                    .fireResistant()
                    .durability(ModTiers.SCYTHE.durability())
                    .repairable(ModTiers.SCYTHE.repairItems())
                    .enchantable(ModTiers.SCYTHE.enchantmentValue())
                    .delayedHolderComponent(DataComponents.DAMAGE_TYPE, DamageTypes.SPEAR)
                    .component(DataComponents.PIERCING_WEAPON,
                            new PiercingWeapon(true, true, Optional.empty(), Optional.empty()))
                    .component(DataComponents.ATTACK_RANGE, new AttackRange(2.0F, 4.5F, 2.0F, 6.5F, 0.125F, 0.5F))
                    .component(DataComponents.MINIMUM_ATTACK_CHARGE, 1.0F)
                    .component(DataComponents.SWING_ANIMATION, new SwingAnimation(SwingAnimationType.STAB, 13))
                    .component(DataComponents.USE_EFFECTS, new UseEffects(false, false, 1.0F))
                    .component(DataComponents.WEAPON, new Weapon(1))
                    .attributes(createWeaponAttributes(8.0, -2.8))));

    /**
     * A speed of -3.0 leaves a player one attack per second (4.0 - 3.0), at 10 damage.
     */
    public static final Item WICKED_SCYTHE = Registry.register(BuiltInRegistries.ITEM, WICKED_SCYTHE_KEY,
            new WickedScytheItem(baseWeaponProps(WICKED_SCYTHE_KEY)
                    .attributes(createWeaponAttributes(9.0, -3.0))));

    public static final Item FIRELIGHT = Registry.register(BuiltInRegistries.ITEM, FIRELIGHT_KEY,
            new FirelightItem(baseWeaponProps(FIRELIGHT_KEY)
                    .attributes(createWeaponAttributes(8.0, -2.4))));

    public static final Item EXCALIBUR_MORGAN = Registry.register(BuiltInRegistries.ITEM, EXCALIBUR_MORGAN_KEY,
            new ExcaliburMorganItem(baseWeaponProps(EXCALIBUR_MORGAN_KEY)
                    .attributes(createWeaponAttributes(11.0, -2.8))));

    /**
     * 10.0 and -2.6 give a player 11 damage at 1.4 attacks per second.
     */
    public static final Item TWINISTER = Registry.register(BuiltInRegistries.ITEM, TWINISTER_KEY,
            new TwinisterItem(baseWeaponProps(TWINISTER_KEY)
                    .attributes(createWeaponAttributes(10.0, -2.6))));

    /**
     * The slowest and hardest-hitting entry: 13 damage at about 0.8 attacks per second for a
     * player.
     */
    public static final Item CACTUS_HAMMER = Registry.register(BuiltInRegistries.ITEM, CACTUS_HAMMER_KEY,
            new CactusHammerItem(baseWeaponProps(CACTUS_HAMMER_KEY)
                    .attributes(createWeaponAttributes(12.0, -3.2))));

    /**
     * Both modifiers use ADD_VALUE with the vanilla base damage and base speed ids, in the main
     * hand only. The numbers therefore add to a player's base of 1 damage and 4 attacks per second
     * rather than scaling it.
     */
    private static ItemAttributeModifiers createWeaponAttributes(double attackDamage, double attackSpeed) {
        return ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, attackDamage, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED,
                        new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, attackSpeed, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .build();
    }

    /**
     * The body does nothing. The call's only effect is the first load of this class, which runs
     * every Registry.register above exactly once, and later calls register nothing more.
     */
    public static void register() {
        // Trigger class loading
    }
}
