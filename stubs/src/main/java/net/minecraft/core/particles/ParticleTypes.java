// Stand-in for Minecraft's ParticleTypes: the plain particles the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType SWEEP_ATTACK = new SimpleParticleType("sweep_attack");
    public static final SimpleParticleType CLOUD = new SimpleParticleType("cloud");
}
