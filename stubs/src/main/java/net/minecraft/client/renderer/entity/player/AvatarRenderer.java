// Stand-in for Minecraft's AvatarRenderer: the player renderer (hand items, arm poses, layers).
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;

public class AvatarRenderer extends LivingEntityRenderer<Avatar, AvatarRenderState, PlayerModel> {
    public AvatarRenderer(EntityRendererProvider.Context context) { super(context, new PlayerModel()); }

    @Override public AvatarRenderState createRenderState() { return new AvatarRenderState(); }

    @Override
    public void extractRenderState(Avatar entity, AvatarRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        boolean rightHanded = entity.getMainArm() == HumanoidArm.RIGHT;
        state.mainArm = entity.getMainArm();
        state.rightHandItemStack = (rightHanded ? entity.getMainHandItem() : entity.getOffhandItem()).copy();
        state.leftHandItemStack = (rightHanded ? entity.getOffhandItem() : entity.getMainHandItem()).copy();
        state.isUsingItem = entity.isUsingItem();
        state.useItemHand = entity.getUsedItemHand();
        state.ticksUsingItem = entity.getTicksUsingItem();
        state.chestEquipment = entity.getItemBySlot(EquipmentSlot.CHEST).copy();
        state.rightArmPose = armPose(entity, state.rightHandItemStack, rightHanded ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND);
        state.leftArmPose = armPose(entity, state.leftHandItemStack, rightHanded ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
        itemModelResolver.updateForLiving(state.rightHandItemState, state.rightHandItemStack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, entity);
        itemModelResolver.updateForLiving(state.leftHandItemState, state.leftHandItemStack, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, entity);
    }

    /**
     * Minecraft also gives BOW_AND_ARROW while a bow is drawn, CROSSBOW_CHARGE while a crossbow
     * charges and CROSSBOW_HOLD for a charged crossbow held without use. Here a drawn bow and a
     * held charged crossbow give ITEM, and charging a crossbow gives CROSSBOW_HOLD.
     */
    private static HumanoidModel.ArmPose armPose(Avatar entity, ItemStack stack, InteractionHand hand) {
        if (stack.isEmpty()) return HumanoidModel.ArmPose.EMPTY;
        if (!entity.isUsingItem() || entity.getUsedItemHand() != hand) return HumanoidModel.ArmPose.ITEM;
        ItemUseAnimation animation = entity.getUseItem().getUseAnimation();
        if (animation == ItemUseAnimation.BLOCK) return HumanoidModel.ArmPose.BLOCK;
        if (animation == ItemUseAnimation.TRIDENT) return HumanoidModel.ArmPose.THROW_TRIDENT;
        if (animation == ItemUseAnimation.CROSSBOW) return HumanoidModel.ArmPose.CROSSBOW_HOLD;
        return HumanoidModel.ArmPose.ITEM;
    }

    @Override
    public void submit(AvatarRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraRenderState) {
        model.setupAnim(state);
        // Minecraft draws hand items through an item-in-hand layer positioned at each arm; here
        // both are submitted directly with the pose stack as given.
        state.rightHandItemState.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
        state.leftHandItemState.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
        super.submit(state, poseStack, collector, cameraRenderState);
    }
}
