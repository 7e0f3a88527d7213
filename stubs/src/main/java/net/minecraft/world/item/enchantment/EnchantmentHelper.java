// Stand-in for Minecraft's EnchantmentHelper: no enchantments, so damage comes back unchanged.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Post-attack enchantment effects, and so the break callback, never run here, unlike Minecraft.
 */
public class EnchantmentHelper {
    public static float modifyDamage(ServerLevel level, ItemStack weapon, Entity target, DamageSource source, float damage) { return damage; }
    public static void doPostAttackEffectsWithItemSourceOnBreak(ServerLevel level, Entity target, DamageSource source, ItemStack weapon, Consumer<Item> onBreak) { }
}
