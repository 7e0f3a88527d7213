// Stand-in for Minecraft's HumanoidRenderState: hand items, item use and arm poses.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

public class HumanoidRenderState extends LivingEntityRenderState {
    public ItemStack rightHandItemStack = ItemStack.EMPTY, leftHandItemStack = ItemStack.EMPTY;
    /**
     * Unlike the game's version, which grows its layer array as needed, this stub holds only one
     * layer, so a second newLayer call after clear overflows the array.
     */
    public final ItemStackRenderState rightHandItemState = new ItemStackRenderState(), leftHandItemState = new ItemStackRenderState();
    public boolean isUsingItem;
    public float ticksUsingItem;
    public InteractionHand useItemHand = InteractionHand.MAIN_HAND;
    public HumanoidArm mainArm = HumanoidArm.RIGHT;
    public HumanoidModel.ArmPose rightArmPose = HumanoidModel.ArmPose.EMPTY, leftArmPose = HumanoidModel.ArmPose.EMPTY;
}
