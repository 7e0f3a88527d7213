// Stand-in for Minecraft's EntityRendererProvider: makes a renderer from the shared context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    /**
     * Carries only the item model resolver, unlike Minecraft's context.
     */
    class Context {
        private final ItemModelResolver itemModelResolver;
        public Context(ItemModelResolver itemModelResolver) { this.itemModelResolver = itemModelResolver; }
        public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
    }
}
