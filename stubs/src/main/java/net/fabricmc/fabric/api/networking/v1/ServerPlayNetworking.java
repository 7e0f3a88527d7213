// Stand-in for Fabric API's ServerPlayNetworking: payloads to clients and receivers of theirs.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { return RECEIVERS.putIfAbsent(type.id(), handler) == null; }

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        Identifier id = payload.type().id();
        RegistryFriendlyByteBuf buf = PayloadTypeRegistry.clientboundPlay().encode(payload);
        // The connection gets a callback into the client receiver rather than a packet, unlike
        // Fabric API, which sends a custom-payload packet.
        player.connection.send(client -> ClientPlayNetworking.receive(client, id, buf));
    }

    /** A payload's bytes arriving from a player's client: decoded and handed to its receiver. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void receive(ServerPlayer player, Identifier id, RegistryFriendlyByteBuf buf) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(id);
        T payload = (T) PayloadTypeRegistry.serverboundPlay().decode(id, buf);
        if (handler != null) handler.receive(payload, new Context(player.getServer(), player));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    /**
     * No response sender, unlike Fabric API's context.
     */
    public record Context(MinecraftServer server, ServerPlayer player) { }
}
