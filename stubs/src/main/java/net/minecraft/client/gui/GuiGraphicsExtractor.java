// Stand-in for Minecraft's GuiGraphicsExtractor: a 480 x 270 GUI that records each draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.RenderPipeline;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public final List<Draw> draws = new ArrayList<>();

    /**
     * Minecraft derives the GUI width and height from the window size and the GUI scale; these
     * stay fixed whatever the window.
     */
    public int guiWidth() { return 480; }
    public int guiHeight() { return 270; }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draws.add(new Draw("blit", texture, x, y, width, height, null, ItemStack.EMPTY));
    }
    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) { draws.add(new Draw("blitSprite", sprite, x, y, width, height, null, ItemStack.EMPTY)); }
    public void item(LivingEntity entity, ItemStack stack, int x, int y, int seed) { draws.add(new Draw("item", null, x, y, 16, 16, null, stack.copy())); }
    public void itemDecorations(Font font, ItemStack stack, int x, int y) { draws.add(new Draw("itemDecorations", null, x, y, 16, 16, null, stack.copy())); }
    public void text(Font font, String text, int x, int y, int color) { draws.add(new Draw("text", null, x, y, font.width(text), font.lineHeight, text, ItemStack.EMPTY)); }

    public record Draw(String kind, Identifier sprite, int x, int y, int width, int height, String text, ItemStack stack) {}
}
