/*
 * Tests scythe hits. A falling full-charge hit stuns the target for 10 ticks and pulls it toward
 * the attacker without sweeping. A critical hit on a blocking player disables its shield for 100
 * ticks. A plain hit sweeps other living entities within three blocks of the target.
 */
package com.calnoria.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calnoria.GameTest;
import com.calnoria.effect.ModEffects;
import com.calnoria.index.ModSounds;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ScytheTest extends GameTest {

    /**
     * Counts sweep particles across the level's whole particle record for this test.
     */
    private long sweeps() {
        return level().particles.stream().filter(p -> p.options() == ParticleTypes.SWEEP_ATTACK).count();
    }

    @Test
    void fallingFullHitStunsAndPullsWithoutSweeping() {
        hold(ModItems.ANCHORBLADE);
        Zombie target = zombie(2, 0);
        Zombie bystander = zombie(3, 0);
        mc.runTicks(40);
        fall();
        // The target at x 2 gets -0.8 on x, toward the player at 0, plus 0.2 upward, and
        // hurtMarked is set. The bystander at x 3 is untouched and no sweep is made.
        mc.gameMode.attack(mc.player, twin(target));

        assertEquals(10, target.getEffect(ModEffects.STUN).getDuration());
        Vec3 pull = target.getDeltaMovement();
        assertEquals(-0.8, pull.x, 1e-6);
        assertEquals(0.2, pull.y, 1e-6);
        assertTrue(target.hurtMarked);
        assertEquals(20.0f, bystander.getHealth());
        assertEquals(0, sweeps());
        assertEquals(1, soundsOf(ModSounds.ITEM_SCYTHE_HIT));

        // The 10-tick stun holds through 9 ticks and is gone on the tenth.
        mc.runTicks(9);
        assertTrue(target.hasEffect(ModEffects.STUN));
        mc.tick();
        assertFalse(target.hasEffect(ModEffects.STUN));
    }

    @Test
    void criticalHitKnocksBlockingPlayerOutOfItsShield() {
        hold(ModItems.SCYTHE);
        ServerPlayer blocker = mc.getSingleplayerServer().getPlayerList().placeNewPlayer(UUID.randomUUID(), null);
        blocker.setPos(2, 0, 0);
        ItemStack shield = new ItemStack(Items.SHIELD);
        blocker.setItemInHand(InteractionHand.MAIN_HAND, shield);
        shield.use(level(), blocker, InteractionHand.MAIN_HAND);
        // Forty ticks fully charge the attack and give the blocker time to raise its shield.
        mc.runTicks(40);
        assertTrue(blocker.isBlocking());
        fall();
        mc.gameMode.attack(mc.player, twin(blocker));

        assertFalse(blocker.isBlocking());
        assertEquals(100, blocker.getCooldowns().getRemaining(Items.SHIELD));
        // After 99 of the 100 cooldown ticks, the shield still cannot be raised.
        mc.runTicks(99);
        shield.use(level(), blocker, InteractionHand.MAIN_HAND);
        assertFalse(blocker.isBlocking());
    }

    @Test
    void otherHitsSweepEveryOtherLivingEntityWithinThreeBlocks() {
        hold(ModItems.SCYTHE);
        Zombie target = zombie(2, 0);
        Zombie near = zombie(5, 0);
        Zombie far = zombie(6, 0);
        // A plain hit takes the target from 20 to 12. The zombie three blocks beyond it takes 4,
        // the one four blocks away takes nothing and the attacker is spared, with exactly one
        // sweep particle.
        attack(target);

        assertFalse(target.hasEffect(ModEffects.STUN));
        assertEquals(12.0f, target.getHealth(), 1e-4);
        assertEquals(16.0f, near.getHealth());
        assertEquals(20.0f, far.getHealth());
        assertEquals(20.0f, server().getHealth());
        assertEquals(1, sweeps());
        assertEquals(1, soundsOf(ModSounds.ITEM_SCYTHE_HIT));
    }
}
