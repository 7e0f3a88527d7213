// Stand-in for Fabric API's ClientPlayNetworking: payloads to the server and receivers of its.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public class ClientPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { return RECEIVERS.putIfAbsent(type.id(), handler) == null; }

    /** Encodes the payload and hands its bytes to the server player of the local player. */
    public static void send(CustomPacketPayload payload) {
        Minecraft client = Minecraft.getInstance();
        RegistryFriendlyByteBuf buf = PayloadTypeRegistry.serverboundPlay().encode(payload);
        // Runs the server receiver within this call; Fabric API sends a packet over the connection
        // and the server handles it later.
        ServerPlayNetworking.receive(client.getServerPlayer(), payload.type().id(), buf);
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void receive(Minecraft client, Identifier id, RegistryFriendlyByteBuf buf) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(id);
        T payload = (T) PayloadTypeRegistry.clientboundPlay().decode(id, buf);
        if (handler != null) handler.receive(payload, new Context(client, client.player));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    /**
     * Fabric API's context also offers a response sender, absent here.
     */
    public record Context(Minecraft client, LocalPlayer player) { }
}
