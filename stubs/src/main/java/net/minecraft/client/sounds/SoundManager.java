// Stand-in for Minecraft's SoundManager: keeps the sounds playing until they are stopped.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();

    /**
     * Nothing is played, unlike the game; a sound stays listed until stopped.
     */
    public void play(SoundInstance sound) { playing.add(sound); }
    public void stop(SoundInstance sound) { playing.remove(sound); }
    public void stop(Identifier sound, SoundSource source) {
        playing.removeIf(s -> (sound == null || sound.equals(s.getIdentifier())) && (source == null || source == s.getSource()));
    }
}
