// Stand-in for Minecraft's DamageType: a named kind of damage.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
