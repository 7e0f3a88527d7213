/*
 * Runs once per client tick and keeps at most one channeling sound alive through a static field.
 * It plays the sound only when channeling starts and stops it only when channeling ends, so the
 * sound is never restarted every tick.
 */
package com.calnoria.client.sound;

import com.calnoria.index.ModSounds;
import com.calnoria.item.AshenSpearItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Starts/stops the Ashen Spear channeling sound based on whether the local player has been using an Ashen Spear for at least 10 ticks. */
public class AshenSpearChannelingSoundHandler {

    /**
     * Shared across calls; null means no channeling sound is playing.
     */
    private static SoundInstance currentSound;

    public static void tick(Minecraft client) {
        Player player = client.player;
        if (player == null) return;

        ItemStack using = player.getUseItem();
        // Elapsed use ticks are duration minus remaining; e.g. duration 72000 and remaining 71990
        // give 10, which counts as channeling.
        boolean channeling = player.isUsingItem()
                && using.getItem() instanceof AshenSpearItem
                && using.getUseDuration(player) - player.getUseItemRemainingTicks() >= 10;

        if (channeling && currentSound == null) {
            // A local ambience sound is not tied to a world position.
            currentSound = SimpleSoundInstance.forLocalAmbience(ModSounds.ITEM_ASHEN_SPEAR_CHANNELING, 1.0F, 1.0F);
            client.getSoundManager().play(currentSound);
        } else if (!channeling && currentSound != null) {
            client.getSoundManager().stop(currentSound);
            currentSound = null;
        }
    }
}
