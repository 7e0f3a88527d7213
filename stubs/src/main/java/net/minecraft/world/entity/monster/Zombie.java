// Stand-in for Minecraft's Zombie: a plain hostile mob.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Has no AI goals here, unlike Minecraft's Zombie, which hunts players.
 */
public class Zombie extends Mob {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); setBaseValue(Attributes.ATTACK_DAMAGE, 3.0); }
    @Override public SoundSource getSoundSource() { return SoundSource.HOSTILE; }
}
