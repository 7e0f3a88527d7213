/*
 * Cancels a stunned mob's doHurtTarget before any of its body runs, making the call return false.
 */
package com.calnoria.mixin;

import com.calnoria.effect.ModEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobStunMixin {

    /**
     * Injecting at HEAD with cancellable means setting a return value skips the whole method, so
     * no hit is applied.
     */
    @Inject(at = @At("HEAD"), method = "doHurtTarget", cancellable = true)
    private void onDoHurtTarget(ServerLevel level, Entity target, CallbackInfoReturnable<Boolean> cir) {
        Mob self = (Mob) (Object) this;
        if (self.hasEffect(ModEffects.STUN)) {
            cir.setReturnValue(false);
        }
    }
}
