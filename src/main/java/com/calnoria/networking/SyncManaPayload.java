/*
 * Server-to-client packet that carries one float mana value, written as a raw float.
 */
package com.calnoria.networking;

import com.calnoria.CalnoRia;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record SyncManaPayload(float mana) implements CustomPacketPayload {
    /**
     * Identifies the payload on the wire; ModNetworking registers it as clientbound.
     */
    public static final Type<SyncManaPayload> TYPE =
            new Type<>(CalnoRia.id("sync_mana"));

    /**
     * Writes and reads exactly one float, so both sides must use this same codec.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncManaPayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, value) -> buf.writeFloat(value.mana()),
                    buf -> new SyncManaPayload(buf.readFloat())
            );

    @Override
    public Type<SyncManaPayload> type() {
        return TYPE;
    }
}
