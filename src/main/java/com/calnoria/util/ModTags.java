/*
 * Declares item tag keys for matching groups of items: one for spears and five for standard tool
 * and weapon kinds, all in the default namespace. A helper also builds keys in the mod's own
 * namespace.
 */
package com.calnoria.util;

import com.calnoria.CalnoRia;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModTags {
    public static final TagKey<Item> SPEARS = TagKey.create(
        Registries.ITEM,
        Identifier.withDefaultNamespace("spears")
    );

    public static final TagKey<Item> VANILLA_SWORDS = vanilla("swords");
    public static final TagKey<Item> VANILLA_AXES = vanilla("axes");
    public static final TagKey<Item> VANILLA_PICKAXES = vanilla("pickaxes");
    public static final TagKey<Item> VANILLA_SHOVELS = vanilla("shovels");
    public static final TagKey<Item> VANILLA_HOES = vanilla("hoes");

    private static TagKey<Item> create(String name) {
        return TagKey.create(Registries.ITEM, CalnoRia.id(name));
    }

    private static TagKey<Item> vanilla(String name) {
        return TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
    }

    /**
     * Empty body; calling it loads the class so the static tag keys get created.
     */
    public static void initialize() {
    }
}
