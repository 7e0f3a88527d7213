// Stand-in for Minecraft's ItemStackRenderState: the resolved layers of an item, each a stack and a transform.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.resources.model.cuboid.ItemTransform;
import net.minecraft.world.item.ItemStack;

public class ItemStackRenderState {
    private LayerRenderState[] layers = { new LayerRenderState() };
    private int activeLayerCount;

    public void clear() {
        for (int i = 0; i < activeLayerCount; i++) layers[i].clear();
        activeLayerCount = 0;
    }
    public boolean isEmpty() { return activeLayerCount == 0; }
    public LayerRenderState newLayer() { return layers[activeLayerCount++]; }

    /**
     * Light, overlay and outlineColor are ignored here; the game passes them on with each layer.
     */
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {
        for (int i = 0; i < activeLayerCount; i++) collector.submitItem(poseStack, layers[i].stack, layers[i].transform);
    }

    public static class LayerRenderState {
        private ItemStack stack = ItemStack.EMPTY;
        private ItemTransform transform = ItemTransform.NO_TRANSFORM;

        public void setStack(ItemStack stack) { this.stack = stack; }
        public void setItemTransform(ItemTransform transform) { this.transform = transform; }
        public void clear() { stack = ItemStack.EMPTY; transform = ItemTransform.NO_TRANSFORM; }
    }
}
