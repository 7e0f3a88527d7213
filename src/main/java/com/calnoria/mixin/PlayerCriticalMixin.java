/*
 * Raises the damage of critical stab attacks made with the Ashen Spear. The head injection decides
 * once per stabAttack call whether the hit is a crit, and stores it in a field. The argument
 * modifier then reads that field and scales the damage passed to hurtOrSimulate.
 */
package com.calnoria.mixin;

import com.calnoria.item.ModItems;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public class PlayerCriticalMixin {
    /**
     * Carries the crit decision from the head of stabAttack to the damage argument within the same
     * call; it is overwritten at the start of each call.
     */
    private boolean calnoRia$stabCrit;

    /**
     * Access the private canCriticalAttack method from Player.
     */
    @Shadow
    private boolean canCriticalAttack(Entity target) {
        // The body never runs; Mixin binds this method to Player's own canCriticalAttack.
        return false; // Shadow - will be overridden by MC
    }

    @Inject(method = "stabAttack", at = @At("HEAD"))
    private void calnoRia$calcStabCrit(EquipmentSlot slot, Entity target, float damage,
                                          boolean hasDamage, boolean isPiercing,
                                          boolean isRiding, CallbackInfoReturnable<Boolean> cir) {
        ItemStack weapon = ((Player) (Object) this).getItemBySlot(slot);
        // Reads the item in the slot the attack uses, so the held spear counts only when that slot
        // is the one attacking.
        calnoRia$stabCrit = weapon.is(ModItems.ASHEN_SPEAR) && canCriticalAttack(target);
    }

    /**
     * Multiply critical hits on the Ashen Spear by 1.5x.
     * Intercepts the damage value passed to hurtOrSimulate in stabAttack.
     */
    @ModifyArg(method = "stabAttack",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/Entity;hurtOrSimulate(Lnet/minecraft/world/damagesource/DamageSource;F)Z"),
            index = 1)
    private float calnoRia$stabCritDamage(float damage) {
        // Applies to each hurtOrSimulate call inside stabAttack; for example, 8 damage on a crit
        // becomes 12.
        if (calnoRia$stabCrit) {
            return damage * 1.5F;
        }
        return damage;
    }
}
