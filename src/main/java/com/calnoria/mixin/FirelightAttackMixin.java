/*
 * Forces a boolean local in Player.attack to false whenever the main hand holds the Firelight, and
 * passes every other value through unchanged.
 */
package com.calnoria.mixin;

import com.calnoria.item.ModItems;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Prevents the Firelight from triggering vanilla crits.
 */
@Mixin(Player.class)
public class FirelightAttackMixin {

    /**
     * Targets the first store to local slot 9 in attack, so the returned value is what that local
     * holds from then on.
     */
    @ModifyVariable(method = "attack", at = @At(value = "STORE", ordinal = 0),
            index = 9)
    private boolean calnoRia$preventFirelightCrit(boolean wouldCrit) {
        Player player = (Player) (Object) this;
        if (player.getMainHandItem().is(ModItems.FIRELIGHT)) {
            return false;
        }
        return wouldCrit;
    }
}
