package com.calnoria.mixin;

import com.calnoria.attachment.BackWeaponData;
import com.calnoria.attachment.ModAttachments;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Inventory.class)
public class InventoryMixin {
    /**
     * Shadowed owner of this inventory, used to read its back weapon attachment.
     */
    @Shadow @Final public Player player;

    /**
     * When the back weapon is being held, getSelectedItem() returns the back weapon stack
     * instead of whatever is in the hotbar.
     */
    @Inject(method = "getSelectedItem", at = @At("HEAD"), cancellable = true)
    private void calnoRia$getSelectedItem(CallbackInfoReturnable<ItemStack> cir) {
        // The attachment is null for players who never stored a back weapon, so the hotbar item is
        // then used.
        BackWeaponData data = player.getAttached(ModAttachments.BACK_WEAPON);
        // The holding flag alone is not enough: an empty back stack with the flag set still falls
        // through to the hotbar.
        if (data != null && data.holdingBackWeapon() && !data.backWeapon().isEmpty()) {
            cir.setReturnValue(data.backWeapon());
        }
    }

    @Inject(method = "setSelectedSlot", at = @At("HEAD"))
    private void calnoRia$setSelectedSlot(int slot, CallbackInfo ci) {
        calnoRia$releaseBackWeapon();
    }

    @Inject(method = "pickSlot", at = @At("HEAD"))
    private void calnoRia$pickSlot(int slot, CallbackInfo ci) {
        calnoRia$releaseBackWeapon();
    }

    @Inject(method = "addAndPickItem", at = @At("HEAD"))
    private void calnoRia$addAndPickItem(ItemStack stack, CallbackInfo ci) {
        calnoRia$releaseBackWeapon();
    }

    /**
     * Picking a hotbar slot lets go of a held back weapon: the same stack stays on the back with
     * the holding flag cleared. Only the server changes it; the attachment syncs to the client.
     */
    @Unique
    private void calnoRia$releaseBackWeapon() {
        if (player.level().isClientSide()) return;
        BackWeaponData data = player.getAttached(ModAttachments.BACK_WEAPON);
        if (data != null && data.holdingBackWeapon()) {
            player.setAttached(ModAttachments.BACK_WEAPON, new BackWeaponData(data.backWeapon(), false));
        }
    }
}
