// Stand-in for Minecraft's ClientboundStopSoundPacket: stops matching sounds on the client.
package net.minecraft.network.protocol.game;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

public record ClientboundStopSoundPacket(Identifier name, SoundSource source) implements Packet {
    @Override public void handle(Minecraft client) { client.getSoundManager().stop(name, source); }
}
