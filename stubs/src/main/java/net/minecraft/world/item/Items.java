// Stand-in for Minecraft's Items: the few vanilla items the mod and its flows need.
package net.minecraft.world.item;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.PiercingWeapon;
import net.minecraft.world.item.component.Weapon;

/**
 * Unlike Minecraft, which registers every vanilla item, this stub registers only these ten; the
 * bow, crossbow and shield get durability alone, and the weapons also get a Weapon component and
 * main-hand damage and speed modifiers, but none get components such as repair material or
 * enchantability.
 */
public class Items {
    public static final Item AIR = register("air", Item::new, new Item.Properties());
    public static final Item STICK = register("stick", Item::new, new Item.Properties());
    public static final Item NETHERITE_INGOT = register("netherite_ingot", Item::new, new Item.Properties());
    public static final Item IRON_SWORD = register("iron_sword", Item::new, weapon(250, 5.0, -2.4));
    public static final Item IRON_SPEAR = register("iron_spear", Item::new, weapon(250, 3.0, -2.8).component(DataComponents.PIERCING_WEAPON, new PiercingWeapon(true, false, java.util.Optional.empty(), java.util.Optional.empty())));
    public static final Item TRIDENT = register("trident", TridentItem::new, weapon(250, 8.0, -2.9));
    public static final Item MACE = register("mace", MaceItem::new, weapon(500, 5.0, -3.4));
    public static final Item BOW = register("bow", BowItem::new, new Item.Properties().durability(384));
    public static final Item CROSSBOW = register("crossbow", CrossbowItem::new, new Item.Properties().durability(465));
    public static final Item SHIELD = register("shield", ShieldItem::new, new Item.Properties().durability(336));

    private static Item.Properties weapon(int durability, double damage, double speed) {
        return new Item.Properties().durability(durability).component(DataComponents.WEAPON, new Weapon(1)).attributes(ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, damage, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, speed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).build());
    }

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), factory.apply(properties));
    }
}
