// Stand-in for Fabric API's AttachmentType: an id with its save codec, sync codec and death rule.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public record AttachmentType<A>(Identifier identifier, Codec<A> persistenceCodec, StreamCodec<? super RegistryFriendlyByteBuf, A> syncCodec,
        AttachmentSyncPredicate syncPredicate, boolean copyOnDeath) {
}
