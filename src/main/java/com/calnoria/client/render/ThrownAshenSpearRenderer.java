/*
 * Drawing runs in two phases. First, extractRenderState copies the entity's item model and its
 * partial-tick yaw and pitch into a reusable state object. Then submit scales and rotates the pose
 * stack and submits that item model. The item model resolver is taken once from the provider
 * context at construction.
 */
package com.calnoria.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.calnoria.entity.ThrownAshenSpear;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;

/** Renders the thrown spear as its item model, rotated to follow the
 * entity's yaw and pitch. */
public class ThrownAshenSpearRenderer extends EntityRenderer<ThrownAshenSpear, ThrownAshenSpearRenderState> {

    private final ItemModelResolver itemModelResolver;

    public ThrownAshenSpearRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemModelResolver = context.getItemModelResolver();
    }

    @Override
    public ThrownAshenSpearRenderState createRenderState() {
        return new ThrownAshenSpearRenderState();
    }

    @Override
    public void extractRenderState(ThrownAshenSpear entity, ThrownAshenSpearRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Updates the state's item model in place from the entity's current stack, with no display
        // context transform.
        this.itemModelResolver.updateForNonLiving(state.item, entity.getItem(), ItemDisplayContext.NONE, entity);
        // Interpolating with partialTick keeps rotation smooth between game ticks.
        state.yRot = entity.getYRot(partialTick);
        state.xRot = entity.getXRot(partialTick);
    }

    @Override
    public void submit(ThrownAshenSpearRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraRenderState) {
        poseStack.pushPose();
        // Scaling before rotating enlarges the model 1.6 times about the entity origin.
        poseStack.scale(1.6F, 1.6F, 1.6F);
        // Fixed offsets sit on top of the entity angles; e.g. yaw 90 and pitch 0 give a Y turn of
        // 0° and a Z turn of -45°.
        poseStack.mulPose(Axis.YP.rotationDegrees(state.yRot - 90.0F));
        poseStack.mulPose(Axis.ZP.rotationDegrees(state.xRot - 45.0F));
        state.item.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
        poseStack.popPose();
    }
}
