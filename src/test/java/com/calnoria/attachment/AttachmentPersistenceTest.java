/*
 * Sets a back weapon, a Firelight mark and mana on the server player. It then checks that all
 * three read back unchanged on both sides right away, after leaving and rejoining the world, and
 * after death and respawn.
 */
package com.calnoria.attachment;

import static org.junit.jupiter.api.Assertions.*;

import com.calnoria.GameTest;
import com.calnoria.item.ModItems;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class AttachmentPersistenceTest extends GameTest {
    /**
     * Each test instance gets a random id that serves only as the marked target. No entity with
     * that id needs to exist.
     */
    private final UUID target = UUID.randomUUID();

    private void assertKept(Player player) {
        BackWeaponData back = player.getAttached(ModAttachments.BACK_WEAPON);
        assertSame(ModItems.SCYTHE, back.backWeapon().getItem());
        // Damage 5 checks that the stack's components survive, not only its item.
        assertEquals(5, back.backWeapon().getDamageValue());
        assertTrue(back.holdingBackWeapon());
        assertEquals(new FirelightData(Optional.of(target), 7L, 2), player.getAttached(ModAttachments.FIRELIGHT_MARK));
        assertEquals(new ManaData(40), player.getAttached(ModAttachments.MANA_DATA));
    }

    @Test
    void backWeaponMarkAndManaSurviveRejoiningAndRespawning() {
        ItemStack scythe = new ItemStack(ModItems.SCYTHE);
        scythe.setDamageValue(5);
        server().setAttached(ModAttachments.BACK_WEAPON, new BackWeaponData(scythe, true));
        server().setAttached(ModAttachments.FIRELIGHT_MARK, new FirelightData(Optional.of(target), 7L, 2));
        server().setAttached(ModAttachments.MANA_DATA, new ManaData(40));
        // The client is checked with no tick in between, so the values must be synced as soon as
        // they are set.
        assertKept(mc.player);

        mc.leaveWorld();
        mc.joinWorld();
        assertKept(server());
        assertKept(mc.player);

        // 100 damage is more than the full 20 health, so the player dies before respawning.
        server().hurt(server().damageSources().generic(), 100);
        assertFalse(server().isAlive());
        mc.respawn();
        assertTrue(server().isAlive());
        assertKept(server());
        assertKept(mc.player);
    }
}
