package com.calnoria.client.mixin;

import com.calnoria.client.BackWeaponAccess;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Adds the back-weapon item state fields to every {@link AvatarRenderState}.
 *
 * The fields hold the pre-resolved {@link ItemStackRenderState} for the weapon
 * on the player's back and the corresponding {@link ItemStack} snapshot, which
 * are populated in {@code AvatarRendererMixin#calnoRia$extractBackWeapon}.
 */
@Mixin(AvatarRenderState.class)
public class AvatarRenderStateMixin implements BackWeaponAccess {

    /** Pre-resolved render state of the back weapon (empty if no weapon). */
    @Unique
    private final ItemStackRenderState calnoRia$backWeaponItem =
            new ItemStackRenderState();

    /** Snapshot of the back-weapon item-stack. */
    @Unique
    private ItemStack calnoRia$backWeaponStack = ItemStack.EMPTY;

    /**
     * The same instance is always returned. The final field is refilled in place on each
     * extraction, never replaced.
     */
    @Override
    public ItemStackRenderState calnoRia$backWeaponItem() {
        return calnoRia$backWeaponItem;
    }

    @Override
    public ItemStack calnoRia$backWeaponStack() {
        return calnoRia$backWeaponStack;
    }

    /**
     * The stack is stored by reference, not copied. Callers in the renderer mixin pass
     * ItemStack.EMPTY rather than null.
     */
    @Override
    public void calnoRia$backWeaponStack(ItemStack stack) {
        this.calnoRia$backWeaponStack = stack;
    }
}
