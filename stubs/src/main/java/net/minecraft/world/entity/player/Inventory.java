// Stand-in for Minecraft's Inventory: 36 slots, the first 9 the hotbar, and the off hand.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    private int selected;
    public ItemStack offhand = ItemStack.EMPTY;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelectedItem() { return items.get(selected); }
    public int getSelectedSlot() { return selected; }
    public void setSelectedSlot(int slot) { if (slot >= 0 && slot < 9) selected = slot; }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    public int getContainerSize() { return items.size(); }

    /** Selects a hotbar slot, or swaps a slot from the rest of the inventory into the selected one. */
    public void pickSlot(int slot) {
        if (slot < 9) { setSelectedSlot(slot); return; }
        ItemStack picked = items.get(slot);
        items.set(slot, items.get(selected));
        items.set(selected, picked);
    }

    /** Puts the stack in the first empty hotbar slot (or the selected one) and selects it. */
    public void addAndPickItem(ItemStack stack) {
        int slot = selected;
        for (int i = 0; i < 9; i++) if (items.get(i).isEmpty()) { slot = i; break; }
        items.set(slot, stack);
        selected = slot;
    }
}
