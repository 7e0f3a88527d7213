/*
 * Holds the player's mana as one float. CODEC saves it under the key "mana" and STREAM_CODEC sends
 * it over the network as a single float.
 */
package com.calnoria.attachment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Attachment value: the player's mana. A new record holds a full pool of 100.
 */
public record ManaData(float mana) {
    public ManaData() {
        this(100.0f);
    }

    /**
     * Both codecs decode through the one-argument constructor, so a loaded or received value is
     * kept as stored rather than reset to the full 100.
     */
    public static final Codec<ManaData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.FLOAT.fieldOf("mana").forGetter(ManaData::mana)
            ).apply(instance, ManaData::new)
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, ManaData> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.FLOAT, ManaData::mana,
            ManaData::new
    );
}
