/*
 * Registers the mod's sound events at class initialization, one per static field, each created by
 * the private register(path) helper. The public no-argument register only triggers that
 * initialization. The item classes play these events through the fields.
 */
package com.calnoria.index;

import com.calnoria.CalnoRia;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {

    public static final SoundEvent ITEM_SCYTHE_HIT = register("item.scythe.hit");
    public static final SoundEvent ITEM_ANCHORBLADE_HIT = register("item.anchorblade.hit");
    /**
     * AshenSpearItem plays the short or long throw sound depending on whether the charge lasted
     * under 10 ticks.
     */
    public static final SoundEvent ITEM_ASHEN_SPEAR_HIT = register("item.ashen_spear.hit");
    public static final SoundEvent ITEM_ASHEN_SPEAR_CRITICAL_HIT = register("item.ashen_spear.critical_hit");
    public static final SoundEvent ITEM_ASHEN_SPEAR_CHANNELING = register("item.ashen_spear.channeling");
    public static final SoundEvent ITEM_ASHEN_SPEAR_THROW_SHORT = register("item.ashen_spear.throw_short");
    public static final SoundEvent ITEM_ASHEN_SPEAR_THROW_LONG = register("item.ashen_spear.throw_long");

    public static final SoundEvent ITEM_FIRELIGHT_TARGET = register("item.firelight.target");
    public static final SoundEvent ITEM_FIRELIGHT_HIT = register("item.firelight.hit");
    public static final SoundEvent ITEM_FIRELIGHT_CRITICAL_HIT = register("item.firelight.critical_hit");
    public static final SoundEvent ITEM_FIRELIGHT_ABILITY_HIT = register("item.firelight.ability_hit");
    public static final SoundEvent ITEM_FIRELIGHT_ABILITY_CRITICAL_HIT = register("item.firelight.ability_critical_hit");

    public static void register() {
        // 静的フィールドで登録
    }

    /**
     * Builds the registry key and a variable-range sound event from the same path, so the entry's
     * key and the event's location are identical.
     */
    private static SoundEvent register(String path) {
        ResourceKey<SoundEvent> key = ResourceKey.create(Registries.SOUND_EVENT, CalnoRia.id(path));
        return Registry.register(BuiltInRegistries.SOUND_EVENT, key, SoundEvent.createVariableRangeEvent(CalnoRia.id(path)));
    }
}
