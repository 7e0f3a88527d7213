package com.calnoria.client.gui;

import com.calnoria.CalnoRia;
import com.calnoria.client.ClientManaData;
import com.calnoria.item.CactusHammerItem;
import com.calnoria.item.ExcaliburMorganItem;
import com.calnoria.item.FirelightItem;
import com.calnoria.item.TwinisterItem;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/**
 * Renders the mana bar above the hotbar. Visible while the player holds one
 * of the mana weapons:
 *
 * <ul>
 *   <li>{@link FirelightItem}</li>
 *   <li>{@link ExcaliburMorganItem}</li>
 *   <li>{@link TwinisterItem}</li>
 *   <li>{@link CactusHammerItem}</li>
 * </ul>
 *
 * Mana is read from {@link ClientManaData}.
 *
 * The bar shows when the player's mana is below maximum OR
 * they are holding a mana weapon.
 */
public class ManaBarOverlay implements HudElement {

    /**
     * One 256x256 sheet holds both rows: the empty bar at v = 0 and the filled bar at v =
     * IMAGE_HEIGHT (21).
     */
    private static final Identifier TEXTURE =
            CalnoRia.id("textures/gui/icons.png");

    /** Width and height of the full bar texture. */
    private static final int IMAGE_WIDTH = 98;
    private static final int IMAGE_HEIGHT = 21;

    /** Colour for the mana text. */
    private static final int TEXT_COLOR = 0xFFAAFFFF;

    /**
     * addLast puts this element at the end of the HUD order, after every element registered before
     * it.
     */
    public static void register() {
        HudElementRegistry.addLast(
                CalnoRia.id("mana_bar"),
                new ManaBarOverlay()
        );
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor gui,
                                    DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();

        // Only show when the player exists and is not spectating.
        if (mc.player == null || mc.player.isSpectator()) return;

        // Check if the player is holding a mana-costed weapon.
        Item mainHand = mc.player.getMainHandItem().getItem();
        boolean holdingWeapon = mainHand instanceof FirelightItem
                || mainHand instanceof ExcaliburMorganItem
                || mainHand instanceof TwinisterItem
                || mainHand instanceof CactusHammerItem;

        // Also show while mana is not full.
        float currentMana = ClientManaData.getMana();
        // Hidden only when no mana weapon is in the main hand and mana is at least 100, so 100 is
        // treated as the maximum.
        if (!holdingWeapon && currentMana >= 100f) return;

        int screenWidth = gui.guiWidth();
        int screenHeight = gui.guiHeight();

        // Position: centered horizontally, above the hotbar.
        int barX = screenWidth / 2 - IMAGE_WIDTH / 2;
        // The bar sits 67 GUI pixels above the bottom edge and is centred: on a 480-wide GUI, barX
        // = 240 - 49 = 191.
        int barY = screenHeight - 67;

        // --- Background (empty bar) ---
        gui.blit(RenderPipelines.GUI_TEXTURED, TEXTURE,
                barX, barY,
                0f, 0f,
                IMAGE_WIDTH, IMAGE_HEIGHT,
                256, 256);

        // --- Fill (coloured portion) ---
        int fillWidth = (int) (IMAGE_WIDTH * (currentMana / 100f));
        // The cast truncates, so 50 mana gives (int)(98 * 0.5) = 49 pixels. Below about 1.03 mana
        // the width is 0 and the fill is skipped.
        if (fillWidth > 0) {
            gui.blit(RenderPipelines.GUI_TEXTURED, TEXTURE,
                    barX, barY,
                    0f, IMAGE_HEIGHT,
                    fillWidth, IMAGE_HEIGHT,
                    256, 256);
        }

        // --- Mana text ---
        String label = (int) currentMana + "/100";
        // The label is truncated rather than rounded, so 99.9 mana reads "99/100". Integer halving
        // can shift the text one pixel left.
        int textX = barX + IMAGE_WIDTH / 2 - mc.font.width(label) / 2;
        int textY = barY + (IMAGE_HEIGHT / 2) + 1;

        gui.text(mc.font, label, textX, textY, TEXT_COLOR);
    }
}
