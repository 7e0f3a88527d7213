/*
 * Client entry point that binds the R and G keys, runs a per-tick handler for sounds and key
 * presses, stores mana values pushed by the server, adds the mana overlay, attaches the back
 * weapon layer to player renderers and registers the thrown spear renderer. Both key fields are
 * assigned before the tick callback is registered, so the callback never reads them as null.
 */
package com.calnoria.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.calnoria.client.gui.ManaBarOverlay;
import com.calnoria.client.render.BackWeaponRenderLayer;
import com.calnoria.client.render.ThrownAshenSpearRenderer;
import com.calnoria.client.sound.AshenSpearChannelingSoundHandler;
import com.calnoria.client.sound.FirelightMarkSoundHandler;
import com.calnoria.entity.ModEntities;
import com.calnoria.networking.BackWeaponActionPayload;
import com.calnoria.networking.SyncManaPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.EntityTypes;

public class CalnoRiaClient implements ClientModInitializer {

    private static KeyMapping selectWeaponKey;
    private static KeyMapping swapWeaponKey;

    @Override
    public void onInitializeClient() {
        selectWeaponKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.new-arsenal.select_weapon", InputConstants.KEY_R, KeyMapping.Category.MISC));
        swapWeaponKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.new-arsenal.swap_weapon", InputConstants.KEY_G, KeyMapping.Category.MISC));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Skips everything while there is no player, such as on the title screen, so neither
            // the sound handlers nor the action packets run outside a world.
            if (client.player == null) return;

            AshenSpearChannelingSoundHandler.tick(client);
            FirelightMarkSoundHandler.tick(client);

            // consumeClick takes one queued press per call, so with an if only one packet per key
            // is sent each tick; three quick presses send one packet on each of three ticks.
            if (selectWeaponKey.consumeClick()) {
                ClientPlayNetworking.send(new BackWeaponActionPayload(BackWeaponActionPayload.TOGGLE_HOLD));
            }
            if (swapWeaponKey.consumeClick()) {
                ClientPlayNetworking.send(new BackWeaponActionPayload(BackWeaponActionPayload.SWAP));
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(SyncManaPayload.TYPE, (payload, context) -> {
            // Packets are handled off the main client thread, and execute moves the write onto it.
            context.client().execute(() -> ClientManaData.setMana(payload.mana()));
        });

        ManaBarOverlay.register();

        LivingEntityRenderLayerRegistrationCallback.EVENT.register((entityType, renderer, helper, context) -> {
            // Only the player entity type gets the back weapon layer; renderers for other living
            // entities are left unchanged.
            if (entityType == EntityTypes.PLAYER) {
                helper.register(new BackWeaponRenderLayer((RenderLayerParent) renderer));
            }
        });

        EntityRendererRegistry.register(ModEntities.THROWN_ASHEN_SPEAR, ThrownAshenSpearRenderer::new);
    }
}
