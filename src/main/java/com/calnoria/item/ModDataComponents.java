/*
 * Defines a valueless flag component that is saved with the stack and synced to clients; the
 * static field only builds it, and register() adds it to the registry under ashen_spear_charging.
 */
package com.calnoria.item;

import com.calnoria.CalnoRia;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.Unit;

public class ModDataComponents {
    public static final DataComponentType<Unit> ASHEN_SPEAR_CHARGING =
            DataComponentType.<Unit>builder()
                    .persistent(Unit.CODEC)
                    .networkSynchronized(Unit.STREAM_CODEC)
                    .build();

    public static void register() {
        Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
                CalnoRia.id("ashen_spear_charging"),
                ASHEN_SPEAR_CHARGING);
    }
}
