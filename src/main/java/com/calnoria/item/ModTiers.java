package com.calnoria.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ToolMaterial;

/**
 * SCYTHE also sets repair items, enchantability and the incorrect-block tag for every
 * baseWeaponProps item and the spear.
 */
public class ModTiers {
    public static final ToolMaterial SCYTHE = new ToolMaterial(
            BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            2031,           // durability (same as netherite)
            9.0F,           // speed
            4.0F,           // attack damage
            15,             // enchantment value
            ItemTags.NETHERITE_TOOL_MATERIALS
    );

    /**
     * Same as SCYTHE apart from mining speed 12.
     */
    public static final ToolMaterial ANCHORBLADE = new ToolMaterial(
            BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            2031,           // durability (same as netherite)
            12.0F,           // speed
            4.0F,           // attack damage
            15,             // enchantment value
            ItemTags.NETHERITE_TOOL_MATERIALS
    );
}
