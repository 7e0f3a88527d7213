/*
 * Drives the back-weapon keys: G stores the held item on the back and R draws it. It checks the
 * attachment, both sides' main hands, the hotbar frame sprites and whether the item is drawn on
 * the back. It also checks that plain items are refused and checks the amarite sword's arm pose.
 */
package com.calnoria.client;

import static org.junit.jupiter.api.Assertions.*;

import com.calnoria.GameTest;
import com.calnoria.attachment.BackWeaponData;
import com.calnoria.attachment.ModAttachments;
import com.calnoria.item.ModItems;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.resources.model.cuboid.ItemTransform;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class BackWeaponTest extends GameTest {

    private BackWeaponData back() {
        return server().getAttached(ModAttachments.BACK_WEAPON);
    }

    /**
     * A submitted item with ItemTransform.NO_TRANSFORM is what these tests count as drawn on the
     * back.
     */
    private boolean drawnOnBack(Item item) {
        return mc.gameRenderer.submitNodeCollector.items.stream().anyMatch(s -> s.stack().is(item) && s.transform() == ItemTransform.NO_TRANSFORM);
    }

    /**
     * Only sprites at x 331 or more count, which separates this frame from other hotbar draws
     * further left.
     */
    private boolean hudDraws(String sprite) {
        return mc.gameRenderer.guiGraphics.draws.stream().anyMatch(d -> d.sprite() != null && d.sprite().getPath().equals(sprite) && d.x() >= 331);
    }

    @Test
    void keysPutHoldAndSwapTheBackWeapon() {
        hold(Items.IRON_SWORD);
        // G moves the held sword into the attachment with holdingBackWeapon false, leaving the
        // main hand empty.
        press(InputConstants.KEY_G);
        assertSame(Items.IRON_SWORD, back().backWeapon().getItem());
        assertFalse(back().holdingBackWeapon());
        assertTrue(mc.player.getMainHandItem().isEmpty());
        frame();
        assertTrue(hudDraws("hud/hotbar_offhand_right"));
        assertFalse(hudDraws("hud/hotbar_selection"));
        assertTrue(drawnOnBack(Items.IRON_SWORD));

        // R puts the stored sword in the main hand on both sides and sets holdingBackWeapon. The
        // sword is then no longer drawn on the back.
        press(InputConstants.KEY_R);
        assertTrue(back().holdingBackWeapon());
        assertSame(Items.IRON_SWORD, server().getMainHandItem().getItem());
        assertSame(Items.IRON_SWORD, mc.player.getMainHandItem().getItem());
        frame();
        assertTrue(hudDraws("hud/hotbar_selection"));
        assertFalse(drawnOnBack(Items.IRON_SWORD));

        // Switching to slot 1 clears holdingBackWeapon on the client but keeps the sword stored.
        mc.gameMode.selectHotbarSlot(1);
        mc.tick();
        assertFalse(mc.player.getAttached(ModAttachments.BACK_WEAPON).holdingBackWeapon());
        assertSame(Items.IRON_SWORD, back().backWeapon().getItem());

        // With the sword already stored, G swaps: the scythe goes onto the back and the sword
        // lands in the selected slot 1.
        hold(ModItems.SCYTHE);
        press(InputConstants.KEY_G);
        assertSame(ModItems.SCYTHE, back().backWeapon().getItem());
        assertSame(Items.IRON_SWORD, server().getInventory().getItem(1).getItem());
    }

    @Test
    void plainItemsAreRefused() {
        // A stick is refused, so the attachment stays unset (null).
        hold(Items.STICK);
        press(InputConstants.KEY_G);
        assertNull(back());
        // With a scythe already stored, G while holding a stick changes nothing: the scythe stays
        // on the back and the stick stays in hand.
        server().setAttached(ModAttachments.BACK_WEAPON, new BackWeaponData(new ItemStack(ModItems.SCYTHE), false));
        press(InputConstants.KEY_G);
        assertSame(ModItems.SCYTHE, back().backWeapon().getItem());
        assertSame(Items.STICK, server().getMainHandItem().getItem());
    }

    /**
     * Renders a frame first so the local player's render state is current.
     */
    private AvatarRenderState avatar() {
        frame();
        return (AvatarRenderState) mc.gameRenderer.renderStates.get(mc.player);
    }

    @Test
    void amariteSwordIsHeldLikeACrossbowUnlessInUse() {
        hold(ModItems.AMARITE_SWORD);
        assertEquals(HumanoidModel.ArmPose.CROSSBOW_HOLD, avatar().rightArmPose);
        server().setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.SHIELD));
        mc.tick();
        // Raising the offhand shield puts the player in use, which should replace the crossbow
        // hold on the right arm.
        mc.gameMode.useItem(mc.player, InteractionHand.OFF_HAND);
        assertNotEquals(HumanoidModel.ArmPose.CROSSBOW_HOLD, avatar().rightArmPose);
    }
}
