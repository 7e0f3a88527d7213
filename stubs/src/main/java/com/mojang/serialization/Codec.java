// Stand-in for DataFixerUpper's Codec: turns values into Gson JSON and back.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

public interface Codec<A> {
    Codec<Boolean> BOOL = of(JsonPrimitive::new, j -> prim(j, JsonPrimitive::isBoolean).getAsBoolean());
    Codec<Integer> INT = of(JsonPrimitive::new, j -> prim(j, JsonPrimitive::isNumber).getAsInt());
    Codec<Long> LONG = of(JsonPrimitive::new, j -> prim(j, JsonPrimitive::isNumber).getAsLong());
    Codec<Float> FLOAT = of(JsonPrimitive::new, j -> prim(j, JsonPrimitive::isNumber).getAsFloat());
    Codec<String> STRING = of(JsonPrimitive::new, j -> prim(j, JsonPrimitive::isString).getAsString());

    JsonElement encode(A value);

    /**
     * Decoding throws IllegalStateException on input of the wrong shape, and encoding writes Gson
     * JSON directly; DataFixerUpper's Codec goes through DynamicOps and reports failures in a
     * DataResult.
     */
    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    static <A> Codec<A> unit(A value) { return of(v -> new JsonObject(), j -> value); }

    private static JsonPrimitive prim(JsonElement j, Predicate<JsonPrimitive> ok) {
        if (j != null && j.isJsonPrimitive() && ok.test(j.getAsJsonPrimitive())) return j.getAsJsonPrimitive();
        throw new IllegalStateException("Invalid value: " + j);
    }

    default Codec<List<A>> listOf() {
        return of(list -> { JsonArray a = new JsonArray(); list.forEach(v -> a.add(encode(v))); return a; }, j -> {
            if (j == null || !j.isJsonArray()) throw new IllegalStateException("Not a list: " + j);
            List<A> list = new ArrayList<>();
            j.getAsJsonArray().forEach(e -> list.add(decode(e)));
            return list;
        });
    }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return of(b -> encode(from.apply(b)), j -> to.apply(decode(j)));
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>((v, o) -> o.add(name, encode(v)), o -> {
            if (!o.has(name)) throw new IllegalStateException("No key " + name);
            return decode(o.get(name));
        });
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>((v, o) -> { if (!Objects.equals(v, defaultValue)) o.add(name, encode(v)); },
                o -> o.has(name) ? decode(o.get(name)) : defaultValue);
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>((v, o) -> v.ifPresent(x -> o.add(name, encode(x))),
                o -> o.has(name) ? Optional.of(decode(o.get(name))) : Optional.empty());
    }
}
