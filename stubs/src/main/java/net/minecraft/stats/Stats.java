// Stand-in for Minecraft's Stats: the item-used statistic.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

/**
 * Only the item-used statistic exists here.
 */
public class Stats {
    public static final StatType<Item> ITEM_USED = new StatType<>("used");

    public record StatType<T>(String name) {
        public Stat<T> get(T value) { return new Stat<>(this, value); }
    }

    public record Stat<T>(StatType<T> type, T value) {
    }
}
