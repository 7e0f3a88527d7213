package com.calnoria.item;

import net.minecraft.world.item.ToolMaterial;

/**
 * A scythe in every rule; ModTiers.ANCHORBLADE only raises the speed at which it mines hoe blocks.
 */
public class AnchorbladeItem extends ScytheItem {
    public AnchorbladeItem(ToolMaterial toolMaterial, float attackDamage, float attackSpeed, Properties properties) {
        super(toolMaterial, attackDamage, attackSpeed, properties);
    }
}
