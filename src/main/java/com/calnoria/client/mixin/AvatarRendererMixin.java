package com.calnoria.client.mixin;

import com.calnoria.attachment.BackWeaponData;
import com.calnoria.attachment.ModAttachments;
import com.calnoria.client.BackWeaponAccess;
import com.calnoria.client.mixin.accessor.ItemModelResolverAccessor;
import com.calnoria.client.mixin.accessor.ItemStackRenderStateAccessor;
import com.calnoria.item.AmariteSwordItem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.resources.model.cuboid.ItemTransform;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks {@link AvatarRenderer#extractRenderState} to extract the player's
 * back-carried weapon into the render state as a resolved
 * {@link ItemStackRenderState}, and forces the crossbow-hold arm pose for the
 * Amarite sword.
 */
@Mixin(AvatarRenderer.class)
public class AvatarRendererMixin {

    /**
     * TAIL runs after vanilla has filled the arm poses, so the Amarite override below replaces
     * them.
     */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/Avatar;Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;F)V",
            at = @At("TAIL"))
    private void calnoRia$extractBackWeapon(Avatar entity,
                                               AvatarRenderState renderState,
                                               float tickDelta,
                                               CallbackInfo ci) {
        if (!(entity instanceof Player player)) return;

        BackWeaponData data = player.getAttached(ModAttachments.BACK_WEAPON);
        // With no attachment, or with the back weapon swapped into the hand, nothing is drawn on
        // the back.
        ItemStack backWeapon = (data != null && !data.holdingBackWeapon())
                ? data.backWeapon() : ItemStack.EMPTY;

        // Save the stack reference
        BackWeaponAccess accessor = (BackWeaponAccess) renderState;
        // Written on every call, including EMPTY, so nothing from an earlier extraction stays in
        // this state.
        accessor.calnoRia$backWeaponStack(backWeapon);

        ItemStackRenderState weaponState = accessor.calnoRia$backWeaponItem();
        if (!backWeapon.isEmpty()) {
            // Clone the stack and force the glint override off so the
            // model is resolved WITHOUT the enchantment glint.
            ItemStack visualStack = backWeapon.copy();
            // The copy keeps the glint override off the player's real stack.
            visualStack.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, false);

            // Resolve via ItemModelResolver — the same pipeline vanilla uses
            // for held items.
            ItemModelResolverAccessor resolver =
                    (ItemModelResolverAccessor) (Object) this;
            resolver.getItemModelResolver().updateForLiving(
                    weaponState, visualStack,
                    ItemDisplayContext.THIRD_PERSON_LEFT_HAND, entity);

            // Remove vanilla's item transform from every active layer.
            ItemStackRenderStateAccessor stateAccess =
                    (ItemStackRenderStateAccessor) weaponState;
            ItemStackRenderState.LayerRenderState[] layers =
                    stateAccess.getLayers();
            // Only the first count entries of the layer array are active for this resolve.
            int count = stateAccess.getActiveLayerCount();
            for (int i = 0; i < count; i++) {
                // Clearing the transform stops the third-person left-hand placement from being
                // applied when the model is drawn.
                layers[i].setItemTransform(ItemTransform.NO_TRANSFORM);
            }
        } else {
            // Clearing drops any model resolved on an earlier extraction once the back slot
            // empties.
            weaponState.clear();
        }

        // Force crossbow arm pose for the Amarite sword when the main hand
        // holds it and the entity is not using an item.
        ItemStack mainHandItem = entity.getItemInHand(InteractionHand.MAIN_HAND);
        // While any item is in use, vanilla's use pose is left in place.
        if (mainHandItem.getItem() instanceof AmariteSwordItem
                && !entity.isUsingItem()) {
            HumanoidArm mainArm = entity.getMainArm();
            ItemStack offHandItem = entity.getItemInHand(InteractionHand.OFF_HAND);
            HumanoidModel.ArmPose otherArmPose =
                    offHandItem.isEmpty() ? HumanoidModel.ArmPose.EMPTY
                            : HumanoidModel.ArmPose.ITEM;

            // Crossbow hold goes on the main arm. The other arm shows ITEM or EMPTY depending on
            // the off-hand.
            if (mainArm == HumanoidArm.RIGHT) {
                renderState.rightArmPose = HumanoidModel.ArmPose.CROSSBOW_HOLD;
                renderState.leftArmPose = otherArmPose;
            } else {
                renderState.leftArmPose = HumanoidModel.ArmPose.CROSSBOW_HOLD;
                renderState.rightArmPose = otherArmPose;
            }
        }
    }
}
