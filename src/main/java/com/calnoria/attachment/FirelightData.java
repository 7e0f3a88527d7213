/*
 * Records a mark on one target entity by UUID, with the time it was set and a stage counter, plus
 * a save codec and a hand-written network codec. The default instance has no target, time 0 and
 * stage 0.
 */
package com.calnoria.attachment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record FirelightData(Optional<UUID> markedTarget, long markTime, int stage) {
    public FirelightData() {
        this(Optional.empty(), 0L, 0);
    }

    /**
     * mark_time uses fieldOf, so saved data without that key fails to decode, while marked_target
     * and stage may be absent and fall back to empty and 0.
     */
    public static final Codec<FirelightData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            UUIDUtil.CODEC.optionalFieldOf("marked_target").forGetter(FirelightData::markedTarget),
            Codec.LONG.fieldOf("mark_time").forGetter(FirelightData::markTime),
            Codec.INT.optionalFieldOf("stage", 0).forGetter(FirelightData::stage)
    ).apply(instance, FirelightData::new));

    /**
     * decode must read in exactly the order encode writes: a presence flag with an optional UUID,
     * then a variable-length long, then a variable-length int; reordering either side corrupts
     * every later field.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, FirelightData> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public FirelightData decode(RegistryFriendlyByteBuf buf) {
            return new FirelightData(
                    buf.readOptional(b -> b.readUUID()),
                    buf.readVarLong(),
                    buf.readVarInt()
            );
        }
        @Override
        public void encode(RegistryFriendlyByteBuf buf, FirelightData data) {
            buf.writeOptional(data.markedTarget(), (b, uuid) -> b.writeUUID(uuid));
            buf.writeVarLong(data.markTime());
            buf.writeVarInt(data.stage());
        }
    };
}
