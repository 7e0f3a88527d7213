// Stand-in for Minecraft's MinecraftServer: one level, a player list, a task queue and the tick.
package net.minecraft.server;

import io.netty.buffer.Unpooled;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private int tickCount;

    public ServerLevel overworld() { return overworld; }
    public Iterable<ServerLevel> getAllLevels() { return List.of(overworld); }
    public PlayerList getPlayerList() { return playerList; }
    public int getTickCount() { return tickCount; }
    public void execute(Runnable task) { tasks.add(task); }

    /** Runs the queued tasks, ticks the level's entities, then raises END_SERVER_TICK. */
    public void tickServer() {
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
        tickCount++;
        overworld.tickEntities();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public <A> void syncAttachment(Entity entity, AttachmentType<A> type) { for (ServerPlayer p : playerList.getPlayers()) sendAttachment(p, entity, type); }

    /** Sends the entity's value of a synced type to one player's client as bytes through its stream codec. */
    public <A> void sendAttachment(ServerPlayer to, Entity entity, AttachmentType<A> type) {
        if (type.syncCodec() == null || !type.syncPredicate().test(entity, to)) return;
        A value = entity.getAttached(type);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        buf.writeBoolean(value != null);
        if (value != null) type.syncCodec().encode(buf, value);
        int id = entity.getId();
        to.connection.send(client -> client.receiveAttachment(id, type, buf));
    }
}
