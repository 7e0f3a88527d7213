/*
 * Checks item stats through helpers of the GameTest base: attack damage, attack speed and
 * durability read while an item is held, the zombie's health and each stack's wear after hits, and
 * destroy speeds of fresh stacks on hay versus stone.
 */
package com.calnoria.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calnoria.GameTest;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class WeaponStatsTest extends GameTest {

    @Test
    void heldWeaponSetsAttackStatsAndWearsPerHit() {
        ItemStack hammer = hold(ModItems.CACTUS_HAMMER);
        assertEquals(13.0, server().getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        assertEquals(0.8, server().getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
        assertEquals(2031, hammer.getMaxDamage());

        Zombie zombie = zombie(1, 0);
        attack(zombie);
        assertEquals(7.0f, zombie.getHealth(), 1e-4);
        assertEquals(2, hammer.getDamageValue());

        // The same zombie takes this second hit, so its health is not checked again; only the
        // spear's wear is, one point against the hammer's two.
        ItemStack spear = hold(ModItems.ASHEN_SPEAR);
        attack(zombie);
        assertEquals(1, spear.getDamageValue());
    }

    @Test
    void scytheMinesHoeBlocksAtItsTierSpeed() {
        BlockState hay = Blocks.HAY_BLOCK.defaultBlockState();
        BlockState stone = Blocks.STONE.defaultBlockState();
        // Compared with no tolerance, which holds because 9, 12 and 1 are exact in float.
        assertEquals(9.0f, new ItemStack(ModItems.SCYTHE).getDestroySpeed(hay));
        assertEquals(12.0f, new ItemStack(ModItems.ANCHORBLADE).getDestroySpeed(hay));
        assertEquals(1.0f, new ItemStack(ModItems.SCYTHE).getDestroySpeed(stone));
        assertEquals(1.0f, new ItemStack(ModItems.ANCHORBLADE).getDestroySpeed(stone));
    }
}
