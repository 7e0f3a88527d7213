// Stand-in for Minecraft's FriendlyByteBuf: a netty ByteBuf wrapper with varints, strings, UUIDs and optionals.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.network.codec.StreamDecoder;
import net.minecraft.network.codec.StreamEncoder;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public ByteBuf source() { return source; }

    public int readableBytes() { return source.readableBytes(); }

    public FriendlyByteBuf writeVarInt(int v) {
        for (; (v & ~0x7F) != 0; v >>>= 7) source.writeByte(v & 0x7F | 0x80);
        source.writeByte(v);
        return this;
    }

    public int readVarInt() {
        int v = 0;
        for (int i = 0; ; i += 7) {
            byte b = source.readByte();
            v |= (b & 0x7F) << i;
            if ((b & 0x80) == 0) return v;
            if (i >= 28) throw new IllegalStateException("VarInt too big");
        }
    }

    public FriendlyByteBuf writeVarLong(long v) {
        for (; (v & ~0x7FL) != 0; v >>>= 7) source.writeByte((int) (v & 0x7F) | 0x80);
        source.writeByte((int) v);
        return this;
    }

    public long readVarLong() {
        long v = 0;
        for (int i = 0; ; i += 7) {
            byte b = source.readByte();
            v |= (long) (b & 0x7F) << i;
            if ((b & 0x80) == 0) return v;
            if (i >= 63) throw new IllegalStateException("VarLong too big");
        }
    }

    public FriendlyByteBuf writeFloat(float v) { source.writeFloat(v); return this; }

    public float readFloat() { return source.readFloat(); }

    public FriendlyByteBuf writeBoolean(boolean v) { source.writeBoolean(v); return this; }

    public boolean readBoolean() { return source.readBoolean(); }

    public FriendlyByteBuf writeInt(int v) { source.writeInt(v); return this; }

    public int readInt() { return source.readInt(); }

    public FriendlyByteBuf writeLong(long v) { source.writeLong(v); return this; }

    public long readLong() { return source.readLong(); }

    public FriendlyByteBuf writeUUID(UUID v) { return writeLong(v.getMostSignificantBits()).writeLong(v.getLeastSignificantBits()); }

    public UUID readUUID() { return new UUID(readLong(), readLong()); }

    /**
     * Unlike the game, this writes strings of any length; the game rejects strings longer than
     * 32767 characters.
     */
    public FriendlyByteBuf writeUtf(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(b.length).source.writeBytes(b);
        return this;
    }

    /**
     * This checks the length only against the readable bytes; the game also enforces a
     * 32767-character limit.
     */
    public String readUtf() {
        int n = readVarInt();
        if (n < 0 || n > readableBytes()) throw new IllegalStateException("Bad string length " + n);
        byte[] b = new byte[n];
        source.readBytes(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    public <T> FriendlyByteBuf writeOptional(Optional<T> v, StreamEncoder<? super FriendlyByteBuf, T> encoder) {
        writeBoolean(v.isPresent());
        v.ifPresent(x -> encoder.encode(this, x));
        return this;
    }

    public <T> Optional<T> readOptional(StreamDecoder<? super FriendlyByteBuf, T> decoder) {
        return readBoolean() ? Optional.of(decoder.decode(this)) : Optional.empty();
    }
}
