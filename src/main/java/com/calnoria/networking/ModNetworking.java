/*
 * Registers the back-weapon action and mana sync payload types, and installs the server handler
 * that edits the player's back-weapon attachment. A toggle flips whether the stored back weapon is
 * held, and leaves the stack in place. A swap either moves one item from the selected hotbar slot
 * onto the back or exchanges the back weapon with that slot. Only items accepted by canPlaceOnBack
 * are moved there. Payload types must be registered before packets of that type can be encoded or
 * decoded.
 */
package com.calnoria.networking;

import com.calnoria.attachment.BackWeaponData;
import com.calnoria.attachment.ModAttachments;
import com.calnoria.item.AmariteSwordItem;
import com.calnoria.item.AnchorbladeItem;
import com.calnoria.item.AshenSpearItem;
import com.calnoria.item.ExcaliburMorganItem;
import com.calnoria.item.FirelightItem;
import com.calnoria.item.ScytheItem;
import com.calnoria.item.TwinisterItem;
import com.calnoria.item.WickedScytheItem;
import com.calnoria.util.ModTags;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.TridentItem;

public class ModNetworking {

    /**
     * Must run once during setup, before any of these payloads are sent or received.
     */
    public static void initialize() {
        // ---- Register payload types ----
        PayloadTypeRegistry.serverboundPlay().register(
                BackWeaponActionPayload.TYPE,
                BackWeaponActionPayload.STREAM_CODEC
        );

        // Registered as clientbound so the server can encode SyncManaPayload when sending it to
        // clients.
        PayloadTypeRegistry.clientboundPlay().register(
                SyncManaPayload.TYPE,
                SyncManaPayload.STREAM_CODEC
        );

        // ---- Server-side handler ----
        ServerPlayNetworking.registerGlobalReceiver(BackWeaponActionPayload.TYPE, (payload, context) -> {
            // Runs the handling as a task on the server's executor, so the attachment and
            // inventory are changed there.
            context.server().execute(() -> {
                ServerPlayer player = context.player();
                // Returns without changing anything if the context has no player.
                if (player == null) return;

                BackWeaponData data = player.getAttached(ModAttachments.BACK_WEAPON);
                // A missing attachment is treated as an empty back slot.
                ItemStack backWeapon = data != null ? data.backWeapon() : ItemStack.EMPTY;

                // With no default case, unknown action numbers fall through and change nothing.
                switch (payload.action()) {
                    case BackWeaponActionPayload.TOGGLE_HOLD -> {
                        // If the back stack is not empty, the attachment exists, so the data
                        // reference below is not null.
                        if (backWeapon.isEmpty()) return;
                        // Replaces the attachment with the same stack and the holding flag
                        // inverted.
                        player.setAttached(ModAttachments.BACK_WEAPON,
                                new BackWeaponData(backWeapon, !data.holdingBackWeapon()));
                    }
                    case BackWeaponActionPayload.SWAP -> {
                        // getItem returns the stack stored in the inventory, so shrinking it
                        // changes the hotbar slot directly.
                        int slot = player.getInventory().getSelectedSlot();
                        ItemStack mainHand = player.getInventory().getItem(slot);

                        // An empty back slot takes one item from the hand, not held: with a count
                        // of 2 in hand, 1 goes to the back and 1 stays.
                        if (backWeapon.isEmpty()) {
                            // Back slot empty: move mainhand to back
                            if (canPlaceOnBack(mainHand)) {
                                // When the item cannot go on the back, nothing changes.
                                ItemStack toStore = mainHand.copyWithCount(1);
                                mainHand.shrink(1);
                                player.setAttached(ModAttachments.BACK_WEAPON,
                                        new BackWeaponData(toStore, false));
                            }
                        } else {
                            // Back weapon exists: swap with mainhand if compatible
                            if (!mainHand.isEmpty() && !canPlaceOnBack(mainHand)) return;

                            // With an empty hand, the back slot becomes empty after the swap;
                            // otherwise it takes a single copy of the hand item.
                            ItemStack toStore = mainHand.isEmpty() ? ItemStack.EMPTY : mainHand.copyWithCount(1);
                            if (!mainHand.isEmpty()) mainHand.shrink(1);

                            // The selected slot receives a copy of the back stack, so the hotbar
                            // and the attachment never share one instance.
                            player.getInventory().setItem(slot, backWeapon.copy());
                            // The new attachment is marked as held, which InventoryMixin reads
                            // when the back stack is not empty.
                            player.setAttached(ModAttachments.BACK_WEAPON,
                                    new BackWeaponData(toStore, true));
                        }
                    }
                }
            });
        });
    }

    /**
     * Returns false for an empty stack; otherwise matches subclasses of the listed item classes or
     * any stack in the listed tags.
     */
    private static boolean canPlaceOnBack(ItemStack stack) {
        if (stack.isEmpty()) return false;
        Item item = stack.getItem();
        return item instanceof ScytheItem
                || item instanceof AnchorbladeItem
                || item instanceof AmariteSwordItem
                || item instanceof AshenSpearItem
                || item instanceof FirelightItem
                || item instanceof WickedScytheItem
                || item instanceof ExcaliburMorganItem
                || item instanceof TwinisterItem
                || item instanceof TridentItem
                || item instanceof MaceItem
                || item instanceof BowItem
                || item instanceof CrossbowItem
                || stack.is(ModTags.SPEARS)
                || stack.is(ModTags.VANILLA_SWORDS)
                || stack.is(ModTags.VANILLA_AXES)
                || stack.is(ModTags.VANILLA_PICKAXES)
                || stack.is(ModTags.VANILLA_SHOVELS)
                || stack.is(ModTags.VANILLA_HOES);
    }
}
