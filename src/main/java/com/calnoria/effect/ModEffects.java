/*
 * Registers the stun mob effect in the built-in effect registry during static initialization and
 * keeps its holder. The empty register() only forces the class to load.
 */
package com.calnoria.effect;

import com.calnoria.CalnoRia;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;

public class ModEffects {

    public static final Holder<MobEffect> STUN = Registry.registerForHolder(
            BuiltInRegistries.MOB_EFFECT,
            ResourceKey.create(Registries.MOB_EFFECT, CalnoRia.id("stun")),
            new StunEffect()
    );

    /**
     * Calling this triggers class loading, which runs the STUN registration above.
     */
    public static void register() {
    }
}
