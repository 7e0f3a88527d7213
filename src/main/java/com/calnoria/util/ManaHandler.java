/*
 * Tracks each player's mana in an attachment. A tick listener adds 1 point every 10 server ticks
 * up to 100, and consumeMana deducts a cost only when enough is stored. Every change replaces the
 * attachment with a new ManaData and sends the new value to that player's client.
 */
package com.calnoria.util;

import com.calnoria.attachment.ManaData;
import com.calnoria.attachment.ModAttachments;
import com.calnoria.networking.SyncManaPayload;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;

public class ManaHandler {
    private static final int MANA_REGEN_TICKS = 10;

    public static void initialize() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                // Uses the server-wide tick counter, so all players regenerate on the same tick: 1
                // point per 10 ticks, or 2 per second.
                if (server.getTickCount() % MANA_REGEN_TICKS == 0) {
                    tickManaRegen(player);
                }
            }
        });
    }

    private static void tickManaRegen(ServerPlayer player) {
        ManaData data = player.getAttached(ModAttachments.MANA_DATA);

        // A missing attachment is created with defaults, and regeneration waits for the next
        // cycle.
        if (data == null) {
            data = new ManaData();
            player.setAttached(ModAttachments.MANA_DATA, data);
            return;
        }

        if (data.mana() < 100.0f) {
            // Clamped so, for example, 99.5 rises to 100 rather than 100.5.
            float newMana = Math.min(data.mana() + 1.0f, 100.0f);
            player.setAttached(ModAttachments.MANA_DATA, new ManaData(newMana));
            ServerPlayNetworking.send(player, new SyncManaPayload(newMana));
        }
    }

    /**
     * Returns false and leaves mana unchanged when stored mana is below amount; an exact match
     * succeeds and leaves zero, for example 35 from 35.
     */
    public static boolean consumeMana(ServerPlayer player, float amount) {
        ManaData data = player.getAttached(ModAttachments.MANA_DATA);

        if (data == null) {
            data = new ManaData();
            player.setAttached(ModAttachments.MANA_DATA, data);
        }

        if (data.mana() < amount) return false;

        float newMana = data.mana() - amount;
        player.setAttached(ModAttachments.MANA_DATA, new ManaData(newMana));
        ServerPlayNetworking.send(player, new SyncManaPayload(newMana));
        return true;
    }
}
