// Stand-in for Minecraft's ClientLevel: the client's world of twins.
package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final Level server;

    public ClientLevel(Level server) { super(true); this.server = server; }
    /** The blocks are those placed in the integrated server's level. */
    @Override public BlockState getBlockState(BlockPos pos) { return server.getBlockState(pos); }
    @Override public List<LocalPlayer> players() { return entities.values().stream().filter(e -> e instanceof LocalPlayer).map(e -> (LocalPlayer) e).toList(); }
    public Iterable<Entity> entitiesForRendering() { return entities.values().stream().filter(e -> !e.isRemoved()).toList(); }
}
