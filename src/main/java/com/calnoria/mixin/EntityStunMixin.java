/*
 * Makes isAlliedTo report true for any living entity under the stun effect, and leaves the
 * computed answer alone for every other entity.
 */
package com.calnoria.mixin;

import com.calnoria.effect.ModEffects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityStunMixin {

    /**
     * Runs at RETURN, so the normal alliance check has already run, and cancellable lets the
     * result be replaced.
     */
    @Inject(method = "isAlliedTo", at = @At("RETURN"), cancellable = true)
    private void onIsAlliedTo(Entity other, CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object compiles because the mixin class is not an Entity subtype; at
        // runtime this is the target entity.
        Entity self = (Entity) (Object) this;
        if (self instanceof LivingEntity living && living.hasEffect(ModEffects.STUN)) {
            // Stunned entities are allied with everyone
            cir.setReturnValue(true);
        }
    }
}
