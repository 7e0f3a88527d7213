// Stand-in for Minecraft's ItemCooldowns: ticks left per item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    /**
     * Keyed by item here, not by the cooldown group Minecraft uses.
     */
    private final Map<Item, Integer> cooldowns = new HashMap<>();
    public void addCooldown(ItemStack stack, int ticks) { cooldowns.put(stack.getItem(), ticks); }
    public boolean isOnCooldown(ItemStack stack) { return cooldowns.containsKey(stack.getItem()); }
    public int getRemaining(Item item) { return cooldowns.getOrDefault(item, 0); }
    public void tick() { cooldowns.replaceAll((item, t) -> t - 1); cooldowns.values().removeIf(t -> t <= 0); }
}
