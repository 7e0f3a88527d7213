// Stand-in for Minecraft's MobEffect: a category and a colour.
package net.minecraft.world.effect;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) { }
}
