// Stand-in for Minecraft's ThrownTrident.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Has no loyalty return or hit damage of its own, unlike Minecraft's trident.
 */
public class ThrownTrident extends AbstractArrow {
    public ThrownTrident(EntityType<? extends ThrownTrident> type, Level level) { super(type, level); }
    @Override protected ItemStack getDefaultPickupItem() { return new ItemStack(Items.TRIDENT); }
}
