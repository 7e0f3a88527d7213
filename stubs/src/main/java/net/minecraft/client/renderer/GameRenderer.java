// Stand-in for Minecraft's GameRenderer: a frame runs every entity through its renderer, then the HUD.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class GameRenderer {
    private final Minecraft minecraft;
    private final CameraRenderState cameraState = new CameraRenderState();
    private Map<EntityType<?>, EntityRenderer<?, ?>> renderers;
    public SubmitNodeCollector submitNodeCollector = new SubmitNodeCollector();
    public GuiGraphicsExtractor guiGraphics = new GuiGraphicsExtractor();
    public Map<Entity, EntityRenderState> renderStates = new LinkedHashMap<>();

    public GameRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    public void render(DeltaTracker delta) {
        // Minecraft builds entity renderers on resource reload and culls entities against the
        // camera; here renderers are made on the first frame and every entity is submitted.
        if (renderers == null) renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(new ItemModelResolver()));
        submitNodeCollector = new SubmitNodeCollector();
        guiGraphics = new GuiGraphicsExtractor();
        renderStates = new LinkedHashMap<>();
        float partialTick = delta.getGameTimeDeltaPartialTick(true);
        if (minecraft.level != null) for (Entity entity : minecraft.level.entitiesForRendering()) submitEntity(entity, partialTick);
        minecraft.hud.extractRenderState(guiGraphics, delta);
    }

    @SuppressWarnings("unchecked")
    private <E extends Entity, S extends EntityRenderState> void submitEntity(E entity, float partialTick) {
        EntityRenderer<E, S> renderer = (EntityRenderer<E, S>) renderers.get(entity.getType());
        if (renderer == null) return;
        S state = renderer.createRenderState();
        renderer.extractRenderState(entity, state, partialTick);
        renderer.submit(state, new PoseStack(), submitNodeCollector, cameraState);
        renderStates.put(entity, state);
    }
}
