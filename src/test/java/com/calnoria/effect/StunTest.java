/*
 * A 10-tick stun makes the zombie count the player as an ally, but not the other way round, so the
 * player stays at full health. Once the stun ends the alliance ends and the zombie lands a 3-point
 * hit.
 */
package com.calnoria.effect;

import static org.junit.jupiter.api.Assertions.*;

import com.calnoria.GameTest;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.monster.Zombie;

import org.junit.jupiter.api.Test;

class StunTest extends GameTest {

    @Test
    void stunnedMobNeitherHurtsItsTargetNorCountsAsItsFoe() {
        Zombie zombie = zombie(1, 0);
        zombie.setTarget(server());
        zombie.addEffect(new MobEffectInstance(ModEffects.STUN, 10, 0, false, true));
        assertTrue(zombie.isAlliedTo(server()));
        assertFalse(server().isAlliedTo(zombie));

        // At 9 ticks the stun is still running, so no damage yet.
        mc.runTicks(9);
        assertEquals(20.0f, server().getHealth());
        mc.runTicks(30);
        assertFalse(zombie.isAlliedTo(server()));
        assertEquals(17.0f, server().getHealth());
    }
}
