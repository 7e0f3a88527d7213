/*
 * Records the player's attack strength just before the ticker is reset and exposes it through
 * PlayerAttackStrengthAccess, so a caller can read the charge the last attack had.
 */
package com.calnoria.mixin;

import com.calnoria.util.PlayerAttackStrengthAccess;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class PlayerAttackStrengthMixin implements PlayerAttackStrengthAccess {
    /**
     * Added to every Player; reads 0 until the first reset has been captured, and each reset
     * overwrites it.
     */
    @Unique
    private float calnoRia$lastAttackStrength;

    /**
     * Samples getAttackStrengthScale with a partial tick of 0.5.
     */
    @Inject(method = "resetOnlyAttackStrengthTicker", at = @At("HEAD"))
    private void calnoRia$captureAttackStrength(CallbackInfo ci) {
        // Capture attack strength before vanilla resets it
        calnoRia$lastAttackStrength = ((Player) (Object) this).getAttackStrengthScale(0.5F);
    }

    /**
     * Callers cast a Player to PlayerAttackStrengthAccess to reach this getter.
     */
    @Override
    public float calnoRia$getLastAttackStrength() {
        return calnoRia$lastAttackStrength;
    }
}
