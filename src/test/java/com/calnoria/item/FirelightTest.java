/*
 * Tests the Firelight mark. Each hit raises the mark's stage and the third hit is boosted and
 * spends the mark; a fresh crouch at stage two can spend it instead for a 35-mana strike. Also
 * checks when a mark ends and that falling hits get no vanilla critical.
 */
package com.calnoria.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calnoria.GameTest;
import com.calnoria.attachment.FirelightData;
import com.calnoria.attachment.ManaData;
import com.calnoria.attachment.ModAttachments;
import com.calnoria.index.ModSounds;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.entity.monster.Zombie;

import org.junit.jupiter.api.Test;

class FirelightTest extends GameTest {

    /**
     * Reads 0 when there is no attachment or no marked target, so a cleared mark and a missing one
     * look the same.
     */
    private int stage() {
        FirelightData data = server().getAttached(ModAttachments.FIRELIGHT_MARK);
        return data == null || data.markedTarget().isEmpty() ? 0 : data.stage();
    }

    private boolean targetSoundPlaying() {
        return mc.getSoundManager().playing.stream().anyMatch(s -> s.getIdentifier().equals(ModSounds.ITEM_FIRELIGHT_TARGET.location()));
    }

    /**
     * Sets health to 100 so two 9-damage hits cannot kill, leaving a stage-two mark.
     */
    private Zombie markedTwice() {
        hold(ModItems.FIRELIGHT);
        Zombie zombie = zombie(3, 0);
        zombie.setHealth(100);
        attack(zombie);
        attack(zombie);
        return zombie;
    }

    @Test
    void marksStageUpThenTheThirdHitIsBoostedAndSpendsTheMark() {
        hold(ModItems.FIRELIGHT);
        Zombie zombie = zombie(3, 0);
        zombie.setHealth(100);
        attack(zombie);
        assertEquals(1, stage());
        assertEquals(zombie.getUUID(), server().getAttached(ModAttachments.FIRELIGHT_MARK).markedTarget().get());
        attack(zombie);
        assertEquals(2, stage());
        // Counts only particles added from here on: the tick after stage two should add three dust
        // particles and start the target sound.
        int particles = level().particles.size();
        mc.tick();
        assertTrue(targetSoundPlaying());
        assertEquals(3, level().particles.subList(particles, level().particles.size()).stream().filter(p -> p.options() instanceof DustParticleOptions).count());

        attack(zombie);
        // Two plain hits of 9, then a boosted third of 11.25, which is 9 × 1.25.
        assertEquals(100 - 9 - 9 - 11.25f, zombie.getHealth(), 1e-4);
        assertEquals(0, stage());
        assertEquals(1, soundsOf(ModSounds.ITEM_FIRELIGHT_CRITICAL_HIT));
        mc.tick();
        assertFalse(targetSoundPlaying());
    }

    @Test
    void fallingFirelightHitIsNeverAVanillaCritical() {
        hold(ModItems.FIRELIGHT);
        Zombie zombie = zombie(1, 0);
        mc.runTicks(40);
        fall();
        mc.gameMode.attack(mc.player, twin(zombie));
        // Firelight's falling hit deals its plain 9, with no critical boost. The iron sword under
        // the same fall also takes the zombie to 11.
        assertEquals(11.0f, zombie.getHealth(), 1e-4);

        hold(net.minecraft.world.item.Items.IRON_SWORD);
        Zombie other = zombie(-1, 0);
        mc.runTicks(40);
        fall();
        mc.gameMode.attack(mc.player, twin(other));
        assertEquals(11.0f, other.getHealth(), 1e-4);
    }

    @Test
    void markEndsAfterItsTimeOnDeathOrFarAway() {
        Zombie zombie = markedTwice();
        // The mark is still at stage two 60 ticks on and gone 101 ticks on.
        mc.runTicks(60);
        assertEquals(2, stage());
        mc.runTicks(41);
        assertEquals(0, stage());

        zombie = markedTwice();
        // Moving the target 70 blocks away ends the mark within one tick, and so does killing it.
        zombie.setPos(70, 0, 0);
        mc.tick();
        assertEquals(0, stage());

        zombie = markedTwice();
        zombie.setHealth(0);
        mc.tick();
        assertEquals(0, stage());
    }

    @Test
    void freshCrouchWithStageTwoMarkStrikes() {
        Zombie zombie = markedTwice();
        float before = zombie.getHealth();
        // The fresh crouch starts the target sound. The next tick spends 35 of 100 mana (65 left),
        // clears the mark, makes the player invisible and stops the sound.
        KeyMapping.set(InputConstants.KEY_LSHIFT, true);
        mc.tick();
        assertTrue(targetSoundPlaying());
        mc.tick();
        assertEquals(65.0f, server().getAttached(ModAttachments.MANA_DATA).mana());
        assertEquals(0, stage());
        assertTrue(server().isInvisible());
        assertFalse(targetSoundPlaying());

        // Eleven ticks later the player is visible again at x 2, next to the zombie at x 3. The
        // test accepts 13.5 or 18 damage dealt.
        mc.runTicks(11);
        assertFalse(server().isInvisible());
        assertEquals(2.0, server().position().x, 1e-6);
        float dealt = before - zombie.getHealth();
        assertTrue(dealt == 13.5f || dealt == 18.0f, "dealt " + dealt);
    }

    @Test
    void strikeNeedsThirtyFiveMana() {
        Zombie zombie = markedTwice();
        // At 34 mana, one short of 35, 13 ticks of crouching leave the mark, the player's
        // visibility and the zombie's health unchanged.
        server().setAttached(ModAttachments.MANA_DATA, new ManaData(34));
        float before = zombie.getHealth();
        KeyMapping.set(InputConstants.KEY_LSHIFT, true);
        mc.runTicks(13);
        assertEquals(2, stage());
        assertFalse(server().isInvisible());
        assertEquals(before, zombie.getHealth());
    }
}
