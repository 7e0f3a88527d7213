// Stand-in for Minecraft's PiercingWeapon component: marks a weapon that attacks by stabbing.
package net.minecraft.world.item.component;

import java.util.Optional;
import net.minecraft.sounds.SoundEvent;

public record PiercingWeapon(boolean dealsKnockback, boolean dismounts, Optional<SoundEvent> sound, Optional<SoundEvent> hitSound) {
}
