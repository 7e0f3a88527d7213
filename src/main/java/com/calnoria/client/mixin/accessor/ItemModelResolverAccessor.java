/*
 * Mixin accessor applied to LivingEntityRenderer that returns a renderer instance's
 * itemModelResolver field when that renderer is cast to this interface.
 */
package com.calnoria.client.mixin.accessor;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes LivingEntityRenderer's itemModelResolver.
 */
@Mixin(LivingEntityRenderer.class)
public interface ItemModelResolverAccessor {

    @Accessor("itemModelResolver")
    ItemModelResolver getItemModelResolver();
}
