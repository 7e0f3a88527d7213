package com.calnoria.client;

import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.item.ItemStack;

/**
 * The calnoRia$ prefix keeps these names apart from the implementing type's own members.
 */
public interface BackWeaponAccess {
    ItemStackRenderState calnoRia$backWeaponItem();
    ItemStack calnoRia$backWeaponStack();
    /**
     * This is the setter, overloading the getter's name.
     */
    void calnoRia$backWeaponStack(ItemStack stack);
}
