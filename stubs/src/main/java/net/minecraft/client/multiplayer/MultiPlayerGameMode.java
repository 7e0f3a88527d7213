// Stand-in for Minecraft's MultiPlayerGameMode: the player's mouse actions, run on the client twin and on the server player.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Minecraft's game mode sends each action to the server as a packet; here the server player runs
 * the same action at once, inside the same call.
 */
public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    private ServerPlayer server() { return minecraft.getServerPlayer(); }

    public void attack(Player player, Entity target) {
        player.attack(target);
        Entity serverTarget = server().level().getEntity(target.getId());
        if (serverTarget != null) server().attack(serverTarget);
    }

    public InteractionResult useItem(Player player, InteractionHand hand) {
        InteractionResult result = player.getItemInHand(hand).use(player.level(), player, hand);
        server().getItemInHand(hand).use(server().level(), server(), hand);
        return result;
    }

    public InteractionResult useItemOn(Player player, InteractionHand hand, BlockHitResult hit) {
        InteractionResult result = player.getItemInHand(hand).useOn(new UseOnContext(player, hand, hit));
        server().getItemInHand(hand).useOn(new UseOnContext(server(), hand, hit));
        return result;
    }

    public void releaseUsingItem(Player player) {
        player.releaseUsingItem();
        server().releaseUsingItem();
    }

    public void selectHotbarSlot(int slot) {
        minecraft.player.getInventory().setSelectedSlot(slot);
        server().getInventory().setSelectedSlot(slot);
    }
}
