// Stand-in for Minecraft's client entry point: boots, opens a world, runs a few ticks and a frame, then exits.
package net.minecraft.client.main;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main {
    private static final Logger LOGGER = LoggerFactory.getLogger("Minecraft");

    public static void main(String[] args) {
        Minecraft minecraft = new Minecraft();
        minecraft.openWorld();
        LOGGER.info("Joined the world as player {}", minecraft.player.getId());
        minecraft.runTicks(20);
        minecraft.gameRenderer.render(DeltaTracker.ONE);
        LOGGER.info("Ran {} ticks; the last frame drew {} HUD elements", minecraft.getSingleplayerServer().getTickCount(), minecraft.gameRenderer.guiGraphics.draws.size());
    }
}
