// Stand-in for Minecraft's HolderSet: the values of a registry tag, looked up when asked.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public record HolderSet<T>(Registry<T> registry, TagKey<T> tag) {
    public static <T> HolderSet<T> emptyNamed(Registry<T> registry, TagKey<T> tag) { return new HolderSet<>(registry, tag); }
    public boolean contains(T value) { return registry.isInTag(value, tag); }
}
