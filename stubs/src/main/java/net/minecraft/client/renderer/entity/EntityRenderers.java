// Stand-in for Minecraft's EntityRenderers: the renderer providers by entity type (players get the AvatarRenderer).
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }

    public static Map<EntityType<?>, EntityRenderer<?, ?>> createEntityRenderers(EntityRendererProvider.Context context) {
        Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();
        // Minecraft keeps separate player renderers for the wide and slim skin models; here one
        // AvatarRenderer serves every player, and a provider registered for the player type
        // replaces it.
        renderers.put(EntityTypes.PLAYER, withLayers(EntityTypes.PLAYER, new AvatarRenderer(context), context));
        PROVIDERS.forEach((type, provider) -> renderers.put(type, withLayers(type, provider.create(context), context)));
        return renderers;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static EntityRenderer<?, ?> withLayers(EntityType<?> type, EntityRenderer<?, ?> renderer, EntityRendererProvider.Context context) {
        if (renderer instanceof LivingEntityRenderer living)
            LivingEntityRenderLayerRegistrationCallback.EVENT.invoker().registerRenderLayers((EntityType) type, living, living::addLayer, context);
        return renderer;
    }
}
