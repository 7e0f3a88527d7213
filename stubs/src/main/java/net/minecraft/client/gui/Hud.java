// Stand-in for Minecraft's Hud: the hotbar, then every HUD element registered through Fabric.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class Hud {
    private static final Identifier HOTBAR_SPRITE = Identifier.withDefaultNamespace("hud/hotbar");
    private static final Identifier HOTBAR_SELECTION_SPRITE = Identifier.withDefaultNamespace("hud/hotbar_selection");
    private Minecraft minecraft;

    public Hud(Minecraft minecraft) { this.minecraft = minecraft; }

    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        if (minecraft.player != null) extractItemHotbar(graphics, delta);
        // Fabric can place elements before, after or between vanilla HUD layers; here every
        // registered element runs after the hotbar.
        for (HudElement element : HudElementRegistry.elements()) element.extractRenderState(graphics, delta);
    }

    /**
     * Only the nine slots are drawn; Minecraft's hotbar also draws the offhand slot beside it when
     * the offhand holds an item.
     */
    private void extractItemHotbar(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        Inventory inventory = minecraft.player.getInventory();
        int left = graphics.guiWidth() / 2 - 91, top = graphics.guiHeight() - 22;
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, HOTBAR_SPRITE, left, top, 182, 22);
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, HOTBAR_SELECTION_SPRITE, left - 1 + inventory.getSelectedSlot() * 20, top - 1, 24, 23);
        for (int i = 0; i < 9; i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.isEmpty()) continue;
            graphics.item(minecraft.player, stack, left + 3 + i * 20, top + 3, i + 1);
            graphics.itemDecorations(minecraft.font, stack, left + 3 + i * 20, top + 3);
        }
    }
}
