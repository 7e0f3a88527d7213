/*
 * Gives other code read access to the Hud class's hotbar selection sprite identifier through a
 * Mixin accessor.
 */
package com.calnoria.client.mixin.accessor;

import net.minecraft.client.gui.Hud;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes Hud's {@code HOTBAR_SELECTION_SPRITE} constant.
 */
@Mixin(Hud.class)
public interface HudAccessor {

    @Accessor("HOTBAR_SELECTION_SPRITE")
    static Identifier getHotbarSelectionSprite() {
        // Mixin replaces this body, so the throw runs only if the accessor is not applied.
        throw new AssertionError();
    }
}
