// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's line to its client, if it has one.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    private final Minecraft client;
    public ServerGamePacketListenerImpl(Minecraft client) { this.client = client; }
    public void send(Packet packet) { if (client != null) packet.handle(client); }
}
