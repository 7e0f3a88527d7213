/*
 * Called every client tick, this reads the local player's Firelight attachment and keeps at most
 * one looping sound in a static field. The sound starts when tracking begins and stops when
 * tracking ends.
 */
package com.calnoria.client.sound;

import com.calnoria.attachment.FirelightData;
import com.calnoria.attachment.ModAttachments;
import com.calnoria.index.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

/** Starts/stops a looping tracking sound for the local player while it has a marked target at mark stage 2 or higher. */
public class FirelightMarkSoundHandler {

    /**
     * Shared across calls; null means the tracking sound is not playing.
     */
    private static SoundInstance currentSound;

    public static void tick(Minecraft client) {
        Player player = client.player;
        if (player == null) return;

        // The attachment can be absent, which counts the same as no marked target.
        FirelightData data = player.getAttached(ModAttachments.FIRELIGHT_MARK);
        boolean tracking = data != null && data.markedTarget().isPresent() && data.stage() >= 2;

        if (tracking && currentSound == null) {
            // The arguments set looping with no delay and no distance attenuation, placed relative
            // to the listener at offset 0,0,0, so it plays at full volume wherever the player is.
            currentSound = new SimpleSoundInstance(
                    ModSounds.ITEM_FIRELIGHT_TARGET.location(),
                    SoundSource.PLAYERS,
                    1.0F, 1.0F,
                    SoundInstance.createUnseededRandom(),
                    true, 0,
                    SoundInstance.Attenuation.NONE,
                    0.0, 0.0, 0.0, true
            );
            client.getSoundManager().play(currentSound);
        } else if (!tracking && currentSound != null) {
            client.getSoundManager().stop(currentSound);
            currentSound = null;
        }
    }
}
