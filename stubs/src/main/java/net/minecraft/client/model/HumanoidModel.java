// Stand-in for Minecraft's HumanoidModel: keeps the arm poses setupAnim applied.
package net.minecraft.client.model;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidModel {
    public ArmPose rightArmPose = ArmPose.EMPTY, leftArmPose = ArmPose.EMPTY;

    /**
     * Minecraft's setupAnim poses the model parts from the state; this only keeps the two arm
     * poses.
     */
    public void setupAnim(HumanoidRenderState state) {
        rightArmPose = state.rightArmPose;
        leftArmPose = state.leftArmPose;
    }

    public enum ArmPose { EMPTY, ITEM, BLOCK, BOW_AND_ARROW, THROW_TRIDENT, CROSSBOW_CHARGE, CROSSBOW_HOLD, SPEAR }
}
