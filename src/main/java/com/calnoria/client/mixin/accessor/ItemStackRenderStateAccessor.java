package com.calnoria.client.mixin.accessor;

import net.minecraft.client.renderer.item.ItemStackRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes ItemStackRenderState's layer array and active layer count.
 */
@Mixin(ItemStackRenderState.class)
public interface ItemStackRenderStateAccessor {

    /**
     * Returns the layer array itself, not a copy. The name must match the field exactly.
     */
    @Accessor("layers")
    ItemStackRenderState.LayerRenderState[] getLayers();

    /**
     * Only the first this-many entries of the layer array belong to the current resolve.
     */
    @Accessor("activeLayerCount")
    int getActiveLayerCount();
}
