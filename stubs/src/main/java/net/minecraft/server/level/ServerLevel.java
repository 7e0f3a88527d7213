// Stand-in for Minecraft's ServerLevel: the server's world.
package net.minecraft.server.level;

import java.util.List;
import java.util.UUID;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * sendParticles only records the particle, ignoring spread and speed, and returns the requested
 * count, where Minecraft returns how many players it reached.
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) { super(false); this.server = server; }

    public MinecraftServer getServer() { return server; }
    @Override public List<ServerPlayer> players() { return entities.values().stream().filter(e -> e instanceof ServerPlayer && !e.isRemoved()).map(e -> (ServerPlayer) e).toList(); }
    public Iterable<Entity> getAllEntities() { return List.copyOf(entities.values()); }
    public Entity getEntity(UUID uuid) { return entities.values().stream().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null); }
    public int sendParticles(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles.add(new Particle(options, x, y, z, count)); return count; }
}
