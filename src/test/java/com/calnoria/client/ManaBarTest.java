/*
 * Checks that mana regenerates on the server and reaches the client attachment and ClientManaData.
 * It also checks that the HUD bar draws its background, fill and text, hides when mana is full,
 * and shows again at full while the cactus hammer is held.
 */
package com.calnoria.client;

import static org.junit.jupiter.api.Assertions.*;

import com.calnoria.GameTest;
import com.calnoria.attachment.ManaData;
import com.calnoria.attachment.ModAttachments;
import com.calnoria.item.ModItems;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.junit.jupiter.api.Test;

class ManaBarTest extends GameTest {

    /**
     * Keeps, in draw order, only text draws and sprites from the icons texture: background, fill,
     * then text.
     */
    private List<GuiGraphicsExtractor.Draw> bar() {
        frame();
        return mc.gameRenderer.guiGraphics.draws.stream()
                .filter(d -> d.kind().equals("text") || d.sprite() != null && d.sprite().getPath().equals("textures/gui/icons.png")).toList();
    }

    @Test
    void manaRegeneratesToFullAndReachesTheClient() {
        server().setAttached(ModAttachments.MANA_DATA, new ManaData(50));
        // 21 ticks raise 50 to 52, and the same value must show on the server, the client
        // attachment and ClientManaData.
        mc.runTicks(21);
        assertEquals(52.0f, server().getAttached(ModAttachments.MANA_DATA).mana());
        assertEquals(52.0f, mc.player.getAttached(ModAttachments.MANA_DATA).mana());
        assertEquals(52.0f, ClientManaData.getMana());

        List<GuiGraphicsExtractor.Draw> bar = bar();
        // At 52 of 100 the fill is 50 wide against a 98-wide background placed at x 191, y 203.
        assertEquals(98, bar.get(0).width());
        assertEquals(191, bar.get(0).x());
        assertEquals(203, bar.get(0).y());
        assertEquals(50, bar.get(1).width());
        assertEquals("52/100", bar.get(2).text());

        // From 99.5, regeneration stops at exactly 100 rather than going past it.
        server().setAttached(ModAttachments.MANA_DATA, new ManaData(99.5f));
        mc.runTicks(21);
        assertEquals(100.0f, ClientManaData.getMana());
        assertTrue(bar().isEmpty());

        hold(ModItems.CACTUS_HAMMER);
        assertEquals("100/100", bar().get(2).text());
    }
}
