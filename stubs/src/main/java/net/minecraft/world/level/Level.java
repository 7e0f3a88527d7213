// Stand-in for Minecraft's Level: entities, blocks, game time, and the sounds and particles it was asked for.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Sounds and particles are only appended to public lists, ignoring volume, pitch, speed and the
 * excluded player, where Minecraft plays or shows them; block changes run no updates, and unset
 * positions read as air. tickEntities advances game time, ticks a snapshot so entities added
 * mid-tick wait a tick, then drops removed ones.
 */
public abstract class Level {
    public record PlayedSound(SoundEvent sound, SoundSource source, double x, double y, double z) { }
    public record Particle(ParticleOptions options, double x, double y, double z, int count) { }

    private final boolean clientSide;
    private final RandomSource random = RandomSource.create();
    private final DamageSources damageSources = new DamageSources();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected long gameTime;
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    protected Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }
    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return damageSources; }
    public long getGameTime() { return gameTime; }
    public abstract List<? extends Player> players();

    public boolean addFreshEntity(Entity entity) { entity.setLevel(this); entities.put(entity.getId(), entity); return true; }
    public Entity getEntity(int id) { return entities.get(id); }
    public List<Entity> getEntities(Entity except, AABB box) { return getEntities(except, box, e -> true); }
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.values().stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    /** Ticks every entity once and forgets the removed ones. */
    public void tickEntities() {
        gameTime++;
        for (Entity e : List.copyOf(entities.values())) if (!e.isRemoved()) e.tick();
        entities.values().removeIf(Entity::isRemoved);
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); return true; }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new PlayedSound(sound, source, x, y, z)); }
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { Vec3 c = pos.getCenter(); playSound(except, c.x, c.y, c.z, sound, source, volume, pitch); }
    public void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) { particles.add(new Particle(options, x, y, z, 1)); }
}
