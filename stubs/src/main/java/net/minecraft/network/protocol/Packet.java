// Stand-in for Minecraft's Packet: something the server sends that the client handles.
package net.minecraft.network.protocol;

import net.minecraft.client.Minecraft;

public interface Packet {
    void handle(Minecraft client);
}
