// Stand-in for Minecraft's SimpleSoundInstance: a sound instance holding its settings.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance implements SoundInstance {
    public final Identifier location;
    public final SoundSource source;
    public final float volume, pitch;
    public final boolean looping, relative;
    public final int delay;
    public final Attenuation attenuation;
    public final double x, y, z;

    /**
     * The random argument is ignored here; the game uses it when choosing the sound.
     */
    public SimpleSoundInstance(Identifier location, SoundSource source, float volume, float pitch, RandomSource random, boolean looping, int delay, Attenuation attenuation, double x, double y, double z, boolean relative) {
        this.location = location; this.source = source; this.volume = volume; this.pitch = pitch; this.looping = looping;
        this.delay = delay; this.attenuation = attenuation; this.x = x; this.y = y; this.z = z; this.relative = relative;
    }

    public static SimpleSoundInstance forLocalAmbience(SoundEvent sound, float volume, float pitch) {
        return new SimpleSoundInstance(sound.location(), SoundSource.AMBIENT, volume, pitch, SoundInstance.createUnseededRandom(), false, 0, Attenuation.NONE, 0, 0, 0, true);
    }

    @Override public Identifier getIdentifier() { return location; }
    @Override public SoundSource getSource() { return source; }
    @Override public boolean isLooping() { return looping; }
}
