// Stand-in for Minecraft's CustomModelData component; its codecs carry the floats.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

/**
 * Both codecs carry only the floats and decode the other three lists empty, whereas Minecraft's
 * codecs carry all four lists.
 */
public record CustomModelData(List<Float> floats, List<Boolean> flags, List<String> strings, List<Integer> colors) {
    public static final Codec<CustomModelData> CODEC = Codec.FLOAT.listOf().xmap(f -> new CustomModelData(f, List.of(), List.of(), List.of()), CustomModelData::floats);
    public static final StreamCodec<FriendlyByteBuf, CustomModelData> STREAM_CODEC = StreamCodec.of((buf, d) -> { buf.writeVarInt(d.floats.size()); d.floats.forEach(buf::writeFloat); }, buf -> {
        List<Float> floats = new ArrayList<>();
        for (int n = buf.readVarInt(); n > 0; n--) floats.add(buf.readFloat());
        return new CustomModelData(floats, List.of(), List.of(), List.of());
    });

    public Float getFloat(int index) { return index < floats.size() ? floats.get(index) : null; }
}
