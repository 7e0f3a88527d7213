// Stand-in for Minecraft's LivingEntityRenderState: adds the body rotation.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public float yRot, xRot;
}
