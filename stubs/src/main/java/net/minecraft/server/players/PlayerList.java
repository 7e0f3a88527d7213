// Stand-in for Minecraft's PlayerList: joins, leaves (saving persistent attachments) and respawns.
package net.minecraft.server.players;

import com.google.gson.JsonObject;
import java.util.*;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/**
 * Saved attachment data is kept only in an in-memory map of JSON per UUID, which is read back and
 * cleared on the next join, whereas Minecraft writes player data to the world save. Respawn always
 * keeps just the copy-on-death attachments, as after a death.
 */
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, JsonObject> saved = new HashMap<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> getPlayers() { return List.copyOf(players); }
    public ServerPlayer getPlayer(UUID uuid) { return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null); }

    /** Joins a player (client may be null) and reads back its saved persistent attachments. */
    public ServerPlayer placeNewPlayer(UUID uuid, Minecraft client) {
        ServerPlayer player = join(uuid, new ServerGamePacketListenerImpl(client));
        JsonObject data = saved.remove(uuid);
        if (data != null) data.entrySet().forEach(e -> {
            AttachmentType<Object> type = any(AttachmentRegistry.get(Identifier.parse(e.getKey())));
            player.setAttached(type, type.persistenceCodec().decode(e.getValue()));
        });
        return player;
    }

    private ServerPlayer join(UUID uuid, ServerGamePacketListenerImpl connection) {
        ServerPlayer player = new ServerPlayer(server, server.overworld(), uuid);
        player.connection = connection;
        players.add(player);
        server.overworld().addFreshEntity(player);
        return player;
    }

    @SuppressWarnings("unchecked")
    private static AttachmentType<Object> any(AttachmentType<?> type) { return (AttachmentType<Object>) type; }

    /** The player leaves: its persistent attachments are written through their codecs. */
    public void remove(ServerPlayer player) {
        JsonObject data = new JsonObject();
        player.attachments.forEach((type, value) -> { if (type.persistenceCodec() != null) data.add(type.identifier().toString(), any(type).persistenceCodec().encode(value)); });
        saved.put(player.getUUID(), data);
        players.remove(player);
        player.discard();
    }

    /** A new player entity for a dead one, keeping the copy-on-death attachments. */
    public ServerPlayer respawn(ServerPlayer dead) {
        players.remove(dead);
        dead.discard();
        ServerPlayer player = join(dead.getUUID(), dead.connection);
        dead.attachments.forEach((type, value) -> { if (type.copyOnDeath()) player.setAttached(any(type), value); });
        return player;
    }
}
