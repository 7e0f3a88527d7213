// Stand-in for Minecraft's RemotePlayer: the client's twin of another player.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RemotePlayer extends Player {
    public RemotePlayer(Level level) { super(level); }
}
