/*
 * Per-player record of a stored back weapon stack and whether it is being held, with one codec for
 * saving and one for network sync. The no-arg constructor and both CODEC defaults describe the
 * same idle state: an empty stack, not held.
 */
package com.calnoria.attachment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public record BackWeaponData(ItemStack backWeapon, boolean holdingBackWeapon) {
    public BackWeaponData() {
        this(ItemStack.EMPTY, false);
    }

    public static final Codec<BackWeaponData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    ItemStack.CODEC.optionalFieldOf("back_weapon", ItemStack.EMPTY)
                            .forGetter(BackWeaponData::backWeapon),
                    Codec.BOOL.optionalFieldOf("holding_back_weapon", false)
                            .forGetter(BackWeaponData::holdingBackWeapon)
            ).apply(instance, BackWeaponData::new)
    );

    /**
     * OPTIONAL_STREAM_CODEC is used because the stack is often ItemStack.EMPTY, which the
     * non-optional stack codec refuses to encode.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, BackWeaponData> STREAM_CODEC = StreamCodec.composite(
            ItemStack.OPTIONAL_STREAM_CODEC, BackWeaponData::backWeapon,
            ByteBufCodecs.BOOL, BackWeaponData::holdingBackWeapon,
            BackWeaponData::new
    );
}
