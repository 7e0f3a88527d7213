// Stand-in for Minecraft's DamageSources: builds the damage sources the mod asks for.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Each source carries a damage type key rather than a registry holder, as Minecraft's does.
 */
public class DamageSources {
    public DamageSource playerAttack(Player player) { return new DamageSource(DamageTypes.PLAYER_ATTACK, player, player); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob); }
    public DamageSource trident(Entity trident, Entity owner) { return new DamageSource(DamageTypes.TRIDENT, trident, owner); }
    public DamageSource generic() { return new DamageSource(DamageTypes.GENERIC, null, null); }
}
