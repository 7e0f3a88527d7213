/*
 * A plain item whose only change from the base item is reporting the crossbow use animation
 * whenever it is being used.
 */
package com.calnoria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;

public class AmariteSwordItem extends Item {
    public AmariteSwordItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack itemStack) {
        return ItemUseAnimation.CROSSBOW;
    }
}
