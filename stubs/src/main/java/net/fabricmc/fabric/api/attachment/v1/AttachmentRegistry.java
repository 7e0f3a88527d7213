// Stand-in for Fabric API's AttachmentRegistry: builds and keeps attachment types by id.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public class AttachmentRegistry {
    private static final Map<Identifier, AttachmentType<?>> TYPES = new HashMap<>();

    public static <A> Builder<A> builder() { return new Builder<>(); }
    public static AttachmentType<?> get(Identifier id) { return TYPES.get(id); }

    /**
     * Sets only persistence, sync and copy on death; Fabric API's builder also takes an
     * initializer for a default value.
     */
    public static class Builder<A> {
        private Codec<A> codec;
        private StreamCodec<? super RegistryFriendlyByteBuf, A> syncCodec;
        private AttachmentSyncPredicate predicate;
        private boolean copyOnDeath;

        public Builder<A> persistent(Codec<A> codec) { this.codec = codec; return this; }
        public Builder<A> syncWith(StreamCodec<? super RegistryFriendlyByteBuf, A> codec, AttachmentSyncPredicate predicate) { this.syncCodec = codec; this.predicate = predicate; return this; }
        public Builder<A> copyOnDeath() { copyOnDeath = true; return this; }
        public AttachmentType<A> buildAndRegister(Identifier id) {
            AttachmentType<A> type = new AttachmentType<>(id, codec, syncCodec, predicate, copyOnDeath);
            if (TYPES.putIfAbsent(id, type) != null) throw new IllegalStateException("Duplicate attachment " + id);
            return type;
        }
    }
}
