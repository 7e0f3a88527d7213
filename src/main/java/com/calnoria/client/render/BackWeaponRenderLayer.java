/*
 * Render layer that draws the item a player carries on their back, reading the stack and its
 * prepared item model from the avatar render state through BackWeaponAccess. Each submit skips
 * invisible avatars and empty stacks. It then works inside one push/pop pair: it offsets the pose
 * from the body by cape and chest layers, tilts it to follow the clamped cape sway, and applies a
 * placement chosen by item type. Finally it submits the prepared item model.
 */
package com.calnoria.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.calnoria.client.BackWeaponAccess;
import com.calnoria.item.AmariteSwordItem;
import com.calnoria.item.AnchorbladeItem;
import com.calnoria.item.AshenSpearItem;
import com.calnoria.item.ExcaliburMorganItem;
import com.calnoria.item.FirelightItem;
import com.calnoria.item.ScytheItem;
import com.calnoria.item.TwinisterItem;
import com.calnoria.item.WickedScytheItem;
import com.calnoria.util.ModTags;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.TridentItem;

public class BackWeaponRenderLayer extends RenderLayer<AvatarRenderState, PlayerModel> {

    public BackWeaponRenderLayer(RenderLayerParent<AvatarRenderState, PlayerModel> renderer) {
        super(renderer);
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight, AvatarRenderState state, float yRot, float xRot) {
        // Invisible avatars draw nothing, and returning before pushPose keeps the pose stack
        // balanced; the empty-stack return below does the same.
        if (state.isInvisible) return;

        // The cast throws ClassCastException unless the render state object passed in also
        // implements BackWeaponAccess.
        BackWeaponAccess access = (BackWeaponAccess) state;

        ItemStack backWeapon = access.calnoRia$backWeaponStack();
        if (backWeapon.isEmpty()) return;

        poseStack.pushPose();

        // Clamping bounds the tilt however far the cape swings; e.g. lean 60, flap -2, lean2 30
        // clamp to 40, -2, 20, giving X 6+20-2 = 24°, Z 10° and Y 170° in the rotations below.
        float clampedLean = Mth.clamp(state.capeLean, 0.0F, 40.0F);
        float clampedFlap = Mth.clamp(state.capeFlap, -6.0F, 0.0F);
        float clampedLean2 = Mth.clamp(state.capeLean2, -20.0F, 20.0F);

        // Offset grows by 0.05 per layer on the back: a bare back gives 0.05, and a shown cape
        // plus worn chest equipment gives 0.15.
        float zOffset = 0.05F;
        if (state.showCape) zOffset += 0.05F;
        if (!state.chestEquipment.isEmpty()) zOffset += 0.05F;
        poseStack.translate(0, 0.0F, zOffset);

        poseStack.mulPose(Axis.XP.rotationDegrees(6.0F + clampedLean / 2.0F + clampedFlap));
        poseStack.mulPose(Axis.ZP.rotationDegrees(clampedLean2 / 2.0F));
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - clampedLean2 / 2.0F));

        Item item = backWeapon.getItem();

        // Branches are tested in order and the first match wins, so an item that is a TridentItem
        // and also tagged SPEARS gets the trident placement; tag checks apply only to items no
        // earlier class test matched.
        if (item instanceof ScytheItem
                || item instanceof AnchorbladeItem
                || item instanceof AmariteSwordItem
                || item instanceof AshenSpearItem
                || item instanceof WickedScytheItem
                || item instanceof ExcaliburMorganItem
                || item instanceof TwinisterItem) {
            // This extra half turn cancels the 180° Y turn above, leaving only the lean2 term; the
            // model is then lifted, shifted and enlarged 1.6 times.
            poseStack.mulPose(Axis.YP.rotationDegrees(180.0F));
            poseStack.translate(0, 0.2, 0.11);
            poseStack.scale(1.6F, 1.6F, 1.6F);
        } else if (item instanceof FirelightItem) {
            poseStack.mulPose(Axis.YP.rotationDegrees(90.0F));
            poseStack.mulPose(Axis.XP.rotationDegrees(-45.0F));
            poseStack.translate(0.15, -0.3, 0.15);
            poseStack.scale(1.3F, 1.3F, 1.3F);
        } else if (item instanceof TridentItem) {
            poseStack.mulPose(Axis.ZP.rotationDegrees(45.0F));
            poseStack.translate(0.65, 1.42, 0.43);
            poseStack.scale(1.1F, 1.1F, 1.1F);
        } else if (item instanceof MaceItem) {
            poseStack.mulPose(Axis.ZP.rotationDegrees(45.0F));
            poseStack.translate(0.3, -0.08, -0.1);
        } else if (backWeapon.is(ModTags.SPEARS)) {
            poseStack.translate(0, 0.2, -0.1);
            poseStack.scale(1.5F, 1.5F, 1.5F);
        } else if (item instanceof BowItem || item instanceof CrossbowItem) {
            poseStack.translate(0, 0.37, -0.1);
            poseStack.scale(1.1F, 1.1F, 1.1F);
        } else if (backWeapon.is(ModTags.VANILLA_SWORDS)
                || backWeapon.is(ModTags.VANILLA_AXES)
                || backWeapon.is(ModTags.VANILLA_PICKAXES)
                || backWeapon.is(ModTags.VANILLA_SHOVELS)
                || backWeapon.is(ModTags.VANILLA_HOES)) {
            poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
            poseStack.translate(0.4, 0, -0.1);
            poseStack.scale(1.1F, 1.1F, 1.1F);
        } else {
            // Any other item gets a plain offset at default scale.
            poseStack.translate(0, 0.3, -0.1);
        }

        // Draws the item model stored on the render state, not the stack itself, so the picture
        // depends on that state having been filled for this same stack.
        access.calnoRia$backWeaponItem().submit(
                poseStack,
                submitNodeCollector,
                packedLight,
                OverlayTexture.NO_OVERLAY,
                state.outlineColor
        );

        // Restores the pose so the transforms above do not leak into later layers.
        poseStack.popPose();
    }
}
