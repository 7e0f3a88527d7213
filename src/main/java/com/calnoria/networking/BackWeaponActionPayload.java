/*
 * Client-to-server packet that carries one integer naming a back-weapon action, encoded as a
 * VarInt.
 */
package com.calnoria.networking;

import com.calnoria.CalnoRia;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record BackWeaponActionPayload(int action) implements CustomPacketPayload {
    /**
     * Any other integer still decodes, but the server handler's switch has no case for it, so
     * nothing happens.
     */
    public static final int TOGGLE_HOLD = 0;
    public static final int SWAP = 1;

    /**
     * Identifies the payload on the wire; ModNetworking registers it with the serverbound codec.
     */
    public static final Type<BackWeaponActionPayload> TYPE =
            new Type<>(CalnoRia.id("back_weapon_action"));

    /**
     * The write and read sides must stay symmetric: one VarInt out, one VarInt in.
     */
    public static final StreamCodec<FriendlyByteBuf, BackWeaponActionPayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, value) -> buf.writeVarInt(value.action()),
                    buf -> new BackWeaponActionPayload(buf.readVarInt())
            );

    @Override
    public Type<BackWeaponActionPayload> type() {
        return TYPE;
    }
}
