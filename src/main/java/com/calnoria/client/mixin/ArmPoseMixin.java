package com.calnoria.client.mixin;

import com.calnoria.item.AshenSpearItem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidModel.class)
public class ArmPoseMixin {

    /**
     * Runs at HEAD so the poses written here are in place before setupAnim poses the arms.
     */
    @Inject(method = "setupAnim", at = @At("HEAD"))
    private void calnoRia$setSpearArmPose(HumanoidRenderState state,
                                             CallbackInfo ci) {
        // Right hand has the Ashen Spear
        ItemStack rightHand = state.rightHandItemStack;
        if (rightHand.getItem() instanceof AshenSpearItem) {
            // && binds tighter than ||, so this reads (using AND main hand AND right-handed) OR
            // (off hand AND left-handed). useTimeAtLeast checks that the humanoid is using an item
            // in either case.
            boolean isCharging = state.isUsingItem
                    && state.useItemHand == InteractionHand.MAIN_HAND
                    && state.mainArm == HumanoidArm.RIGHT
                    || state.useItemHand == InteractionHand.OFF_HAND
                    && state.mainArm == HumanoidArm.LEFT;

            // only show THROW_TRIDENT pose after 10 ticks of charging
            isCharging = isCharging && useTimeAtLeast(state, 10);

            state.rightArmPose = isCharging
                    ? HumanoidModel.ArmPose.THROW_TRIDENT
                    : HumanoidModel.ArmPose.SPEAR;
        }

        // Left hand has the Ashen Spear
        ItemStack leftHand = state.leftHandItemStack;
        if (leftHand.getItem() instanceof AshenSpearItem) {
            boolean isCharging = state.isUsingItem
                    && state.useItemHand == InteractionHand.MAIN_HAND
                    && state.mainArm == HumanoidArm.LEFT
                    || state.useItemHand == InteractionHand.OFF_HAND
                    && state.mainArm == HumanoidArm.RIGHT;

            isCharging = isCharging && useTimeAtLeast(state, 10);

            state.leftArmPose = isCharging
                    ? HumanoidModel.ArmPose.THROW_TRIDENT
                    : HumanoidModel.ArmPose.SPEAR;
        }
    }

    /**
     * Returns true only if the humanoid this render state belongs to has been using its item,
     * the Ashen Spear in the hand the callers checked, for at least the given number of ticks.
     */
    private static boolean useTimeAtLeast(HumanoidRenderState state, int ticks) {
        if (state.isUsingItem) {
            // ticksUsingItem counts the ticks since this humanoid started using its item.
            return state.ticksUsingItem >= ticks;
        }
        // With no item in use, the arm falls back to the SPEAR pose.
        return false;
    }
}
