// Stand-in for Minecraft's Registry: values by identifier, holders, and tags.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> holders = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { registry.add(key.location(), value); return value; }
    public static <T> T register(Registry<? super T> registry, Identifier id, T value) { registry.add(id, value); return value; }
    public static <T> Holder<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) { return registry.add(key.location(), value); }

    /**
     * Unlike the game's registries, this one never freezes, so values can be added at any time.
     */
    private Holder.Reference<T> add(Identifier id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, value);
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        holders.put(value, holder);
        return holder;
    }

    public T getValue(Identifier id) { return byId.get(id); }
    public Identifier getKey(T value) { Holder.Reference<T> h = holders.get(value); return h == null ? null : h.key().location(); }
    public void bindTag(TagKey<T> tag, List<T> values) { tags.computeIfAbsent(tag, t -> new HashSet<>()).addAll(values); }
    public boolean isInTag(T value, TagKey<T> tag) { return tags.getOrDefault(tag, Set.of()).contains(value); }
    @Override public Iterator<T> iterator() { return byId.values().iterator(); }
}
