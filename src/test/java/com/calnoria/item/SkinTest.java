/*
 * Tests skin cycling. Sneak-using a weapon on a smithing table steps its custom model data float
 * through a fixed list and then clears it, playing the smithing table sound each time. Using it
 * without sneaking, on another block or with a back weapon stored changes nothing.
 */
package com.calnoria.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calnoria.GameTest;
import com.calnoria.attachment.BackWeaponData;
import com.calnoria.attachment.ModAttachments;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SkinTest extends GameTest {
    /**
     * Both blocks are placed again before each test, two and three blocks along z from the player.
     */
    private static final BlockPos TABLE = new BlockPos(0, 0, 2);
    private static final BlockPos STONE = new BlockPos(0, 0, 3);

    @BeforeEach
    void placeBlocks() {
        level().setBlockAndUpdate(TABLE, Blocks.SMITHING_TABLE.defaultBlockState());
        level().setBlockAndUpdate(STONE, Blocks.STONE.defaultBlockState());
    }

    /**
     * After each use a tick passes, then the client's held stack must carry the same custom model
     * data as the server stack. A null entry means no skin.
     */
    private List<Float> cycle(Item item, int uses) {
        ItemStack stack = hold(item);
        List<Float> skins = new ArrayList<>();
        for (int i = 0; i < uses; i++) {
            useOn(TABLE);
            mc.tick();
            CustomModelData data = stack.get(DataComponents.CUSTOM_MODEL_DATA);
            assertEquals(data, mc.player.getMainHandItem().get(DataComponents.CUSTOM_MODEL_DATA));
            skins.add(data == null ? null : data.getFloat(0));
        }
        return skins;
    }

    @Test
    void sneakUseOnSmithingTableCyclesSkins() {
        KeyMapping.set(InputConstants.KEY_LSHIFT, true);
        mc.tick();
        // The scythe steps 1, 2, 3, 5, 6 and its sixth use clears the data. The second call starts
        // from a fresh stack to check that sixth value.
        assertEquals(List.of(1f, 2f, 3f, 5f, 6f), cycle(ModItems.SCYTHE, 6).subList(0, 5));
        assertNull(cycle(ModItems.SCYTHE, 6).get(5));
        // The wicked scythe has two skins and the twinister one, each followed by a clearing use.
        assertEquals(java.util.Arrays.asList(1f, 2f, null), cycle(ModItems.WICKED_SCYTHE, 3));
        assertEquals(java.util.Arrays.asList(1f, null), cycle(ModItems.TWINISTER, 2));
        // 17 is 6 + 6 + 3 + 2: every use on the table plays the sound, the clearing ones included.
        assertEquals(17, soundsOf(SoundEvents.SMITHING_TABLE_USE));
    }

    @Test
    void noSkinChangeWithoutSneakOnOtherBlocksOrWhileOnBack() {
        ItemStack scythe = hold(ModItems.SCYTHE);
        useOn(TABLE);
        KeyMapping.set(InputConstants.KEY_LSHIFT, true);
        mc.tick();
        useOn(STONE);
        // With a back weapon stored, sneak-use on the table is also refused, so the held scythe
        // never gains custom model data and no table sound plays.
        server().setAttached(ModAttachments.BACK_WEAPON, new BackWeaponData(scythe.copy(), false));
        useOn(TABLE);
        assertFalse(scythe.has(DataComponents.CUSTOM_MODEL_DATA));
        assertEquals(0, soundsOf(SoundEvents.SMITHING_TABLE_USE));
    }
}
