/*
 * Registers the thrown ashen spear entity type under a resource key built from the mod's id
 * helper, as a miscellaneous 0.5 by 0.5 entity with client tracking range 4 and update interval
 * 20; both fields are set when the class is initialized.
 */
package com.calnoria.entity;

import com.calnoria.CalnoRia;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ModEntities {
    public static final ResourceKey<EntityType<?>> THROWN_ASHEN_SPEAR_KEY = ResourceKey.create(
            Registries.ENTITY_TYPE,
            CalnoRia.id("thrown_ashen_spear"));

    public static final EntityType<ThrownAshenSpear> THROWN_ASHEN_SPEAR = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            THROWN_ASHEN_SPEAR_KEY,
            EntityType.Builder.<ThrownAshenSpear>of(ThrownAshenSpear::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(4)
                    .updateInterval(20)
                    .build(THROWN_ASHEN_SPEAR_KEY));

    /**
     * Empty, so calling it only forces class initialization, which runs the registration above.
     */
    public static void register() {
    }
}
