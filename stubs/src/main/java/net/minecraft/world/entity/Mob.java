// Stand-in for Minecraft's Mob: hits its target when in reach, on a cooldown.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;
    private int attackCooldown;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }

    /**
     * Unlike Minecraft, where melee comes from AI goals, this stub's tick strikes a target within
     * two blocks every 20 ticks.
     */
    @Override public void tick() {
        super.tick();
        if (!(level() instanceof ServerLevel server) || !isAlive()) return;
        if (attackCooldown > 0) attackCooldown--;
        else if (target != null && target.isAlive() && distanceToSqr(target) <= 4.0) { doHurtTarget(server, target); attackCooldown = 20; }
    }

    public boolean doHurtTarget(ServerLevel level, Entity target) {
        return target.hurtServer(level, damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }
}
