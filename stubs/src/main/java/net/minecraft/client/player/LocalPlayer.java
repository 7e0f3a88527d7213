// Stand-in for Minecraft's LocalPlayer: the client's own player.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemCooldowns;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level) { super(level); }
    /** The server player's cooldowns, as the server sends them. */
    @Override public ItemCooldowns getCooldowns() { return Minecraft.getInstance().getServerPlayer().getCooldowns(); }
}
