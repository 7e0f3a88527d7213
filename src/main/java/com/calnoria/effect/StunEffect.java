/*
 * Harmful mob effect with a fixed display color and no behaviour of its own.
 */
package com.calnoria.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class StunEffect extends MobEffect {

    public StunEffect() {
        super(MobEffectCategory.HARMFUL, 0xFFD220);
    }
}
