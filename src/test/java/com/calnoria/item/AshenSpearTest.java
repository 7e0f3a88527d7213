/*
 * Tests the Ashen Spear: charged throws and their wear, cooldown and lifetime, hits on entities,
 * firing from a dispenser and critical stabs. It also tests what the client shows while a player
 * charges. A throw runs as use, a number of held ticks, then release, and spears() finds the
 * thrown entity on the server.
 */
package com.calnoria.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calnoria.GameTest;
import com.calnoria.client.render.ThrownAshenSpearRenderState;
import com.calnoria.entity.ModEntities;
import com.calnoria.entity.ThrownAshenSpear;
import com.calnoria.index.ModSounds;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.UseEffects;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;

import org.junit.jupiter.api.Test;

class AshenSpearTest extends GameTest {

    /**
     * Searches 200 blocks around the player and keeps only entities of the thrown-spear type, so
     * the cast cannot fail.
     */
    private List<ThrownAshenSpear> spears() {
        return level().getEntities(null, server().getBoundingBox().inflate(200), e -> e.getType() == ModEntities.THROWN_ASHEN_SPEAR)
                .stream().map(e -> (ThrownAshenSpear) e).toList();
    }

    /**
     * Returns the first spear found, so callers expect no older spear to still be in range.
     */
    private ThrownAshenSpear throwAfter(int ticks) {
        use();
        mc.runTicks(ticks);
        mc.gameMode.releaseUsingItem(mc.player);
        return spears().get(0);
    }

    @Test
    void shortAndLongThrowsWearTheSpearAndStartACooldown() {
        ItemStack spear = hold(ModItems.ASHEN_SPEAR);
        // Five ticks of charge give the short throw: one short-throw sound, one point of wear and
        // a 30-tick cooldown.
        ThrownAshenSpear shortThrow = throwAfter(5);
        assertEquals(1, soundsOf(ModSounds.ITEM_ASHEN_SPEAR_THROW_SHORT));
        assertEquals(1, spear.getDamageValue());
        assertEquals(30, server().getCooldowns().getRemaining(ModItems.ASHEN_SPEAR));
        // During the cooldown, use starts no charge on either side.
        use();
        assertFalse(server().isUsingItem());
        assertFalse(mc.player.isUsingItem());
        // The short throw lasts three ticks from here: alive after two, removed on the third.
        mc.runTicks(2);
        assertTrue(shortThrow.isAlive());
        mc.tick();
        assertTrue(shortThrow.isRemoved());

        // Thirty ticks outlast the cooldown. Ten ticks of charge then give the long throw, which
        // adds one more wear (2 in all) and is removed on the 21st tick.
        mc.runTicks(30);
        ThrownAshenSpear longThrow = throwAfter(10);
        assertEquals(1, soundsOf(ModSounds.ITEM_ASHEN_SPEAR_THROW_LONG));
        assertEquals(2, spear.getDamageValue());
        mc.runTicks(20);
        assertTrue(longThrow.isAlive());
        mc.tick();
        assertTrue(longThrow.isRemoved());
    }

    @Test
    void holdingFiftyTicksEndsUseWithoutAThrow() {
        hold(ModItems.ASHEN_SPEAR);
        // After 50 held ticks use is still running. The next tick ends it and starts the cooldown,
        // so the late release throws nothing.
        use();
        mc.runTicks(50);
        assertTrue(server().isUsingItem());
        mc.tick();
        assertFalse(server().isUsingItem());
        assertTrue(server().getCooldowns().isOnCooldown(new ItemStack(ModItems.ASHEN_SPEAR)));
        mc.gameMode.releaseUsingItem(mc.player);
        assertTrue(spears().isEmpty());
    }

    @Test
    void thrownSpearHitsEachEntityOnceThenEndsOnABlock() {
        hold(ModItems.ASHEN_SPEAR);
        // Two zombies and a stone block are lined up along z, with the stone beyond the zombies.
        Zombie first = zombie(0, 4);
        Zombie second = zombie(0, 8);
        level().setBlockAndUpdate(new BlockPos(0, 1, 14), Blocks.STONE.defaultBlockState());
        ThrownAshenSpear thrown = throwAfter(15);
        mc.runTicks(3);
        // From 20 health, the first zombie loses 12 and the second 8, each hit once. The spear
        // goes on flying and is removed on the next tick, at the block.
        assertEquals(8.0f, first.getHealth(), 1e-4);
        assertEquals(12.0f, second.getHealth(), 1e-4);
        assertTrue(thrown.isAlive());
        mc.tick();
        assertTrue(thrown.isRemoved());
    }

    @Test
    void dispenserFiresTheSpearAlongItsFacing() {
        ItemStack stack = new ItemStack(ModItems.ASHEN_SPEAR);
        // A dispenser facing east uses up the stack and fires an ownerless spear that moves toward
        // +x on the next tick.
        assertTrue(DispenserBlock.dispenseFrom(level(), new BlockPos(5, 0, 5), Direction.EAST, stack));
        assertTrue(stack.isEmpty());
        ThrownAshenSpear thrown = spears().get(0);
        assertNull(thrown.getOwner());
        double x = thrown.getX();
        mc.tick();
        assertTrue(thrown.getX() > x);
    }

    @Test
    void criticalStabDealsHalfAgainTheDamage() {
        hold(ModItems.ASHEN_SPEAR);
        Zombie plain = zombie(1, 0);
        Zombie critical = zombie(-1, 0);
        attack(plain);
        // Waits for another full charge, then falls, which makes the second hit a critical.
        mc.runTicks(40);
        fall();
        mc.gameMode.attack(mc.player, twin(critical));
        // The plain stab takes 20 to 11, so 9 damage. The critical takes 20 to 6.5, so 13.5, which
        // is 9 × 1.5.
        assertEquals(11.0f, plain.getHealth(), 1e-4);
        assertEquals(6.5f, critical.getHealth(), 1e-4);
    }

    /**
     * Renders a frame and reads the right-arm pose from the render state of the given client
     * entity.
     */
    private HumanoidModel.ArmPose rightArm(Entity twin) {
        frame();
        return ((AvatarRenderState) mc.gameRenderer.renderStates.get(twin)).rightArmPose;
    }

    @Test
    void chargingShowsOnTheClient() {
        hold(ModItems.ASHEN_SPEAR);
        assertEquals(HumanoidModel.ArmPose.SPEAR, rightArm(mc.player));
        use();
        mc.runTicks(10);
        ItemStack held = mc.player.getMainHandItem();
        // After 10 ticks the client stack still lacks the charging component. One more tick brings
        // the trident animation, the use effects and the channeling sound.
        assertFalse(held.has(ModDataComponents.ASHEN_SPEAR_CHARGING));
        mc.tick();
        assertEquals(ItemUseAnimation.TRIDENT, held.getUseAnimation());
        assertEquals(new UseEffects(true, true, 0.2F), held.get(DataComponents.USE_EFFECTS));
        assertEquals(HumanoidModel.ArmPose.THROW_TRIDENT, rightArm(mc.player));
        assertTrue(mc.getSoundManager().playing.stream().anyMatch(s -> s.getIdentifier().equals(ModSounds.ITEM_ASHEN_SPEAR_CHANNELING.location())));

        // Release resets the component and the use effects on the client stack at once. The next
        // tick stops the sound and restores the SPEAR pose.
        mc.gameMode.releaseUsingItem(mc.player);
        assertFalse(held.has(ModDataComponents.ASHEN_SPEAR_CHARGING));
        assertEquals(new UseEffects(false, false, 1.0F), held.get(DataComponents.USE_EFFECTS));
        mc.tick();
        assertTrue(mc.getSoundManager().playing.isEmpty());
        assertEquals(HumanoidModel.ArmPose.SPEAR, rightArm(mc.player));
        Entity thrown = twin(spears().get(0));
        assertInstanceOf(ThrownAshenSpearRenderState.class, mc.gameRenderer.renderStates.get(thrown));
        assertFalse(mc.level.particles.isEmpty());
        // After the throw the test expects two submitted draws of the spear item.
        assertEquals(2, mc.gameRenderer.submitNodeCollector.items.stream().filter(s -> s.stack().is(ModItems.ASHEN_SPEAR)).count());
    }

    @Test
    void eachPlayerShowsItsOwnCharge() {
        // A second server player at x 2 holds its own spear and starts charging five ticks after
        // the local player.
        ServerPlayer other = mc.getSingleplayerServer().getPlayerList().placeNewPlayer(UUID.randomUUID(), null);
        other.setPos(2, 0, 0);
        ItemStack spear = new ItemStack(ModItems.ASHEN_SPEAR);
        other.setItemInHand(InteractionHand.MAIN_HAND, spear);
        hold(ModItems.ASHEN_SPEAR);
        use();
        mc.runTicks(5);
        spear.use(level(), other, InteractionHand.MAIN_HAND);
        mc.runTicks(6);
        // Each pose follows its own player's charge. The local player has charged 11 ticks and
        // shows THROW_TRIDENT while the other, at 6, shows SPEAR; five ticks after release the
        // other reaches 11 and the poses swap.
        assertEquals(HumanoidModel.ArmPose.THROW_TRIDENT, rightArm(mc.player));
        assertEquals(HumanoidModel.ArmPose.SPEAR, rightArm(twin(other)));

        mc.gameMode.releaseUsingItem(mc.player);
        mc.runTicks(5);
        assertEquals(HumanoidModel.ArmPose.SPEAR, rightArm(mc.player));
        assertEquals(HumanoidModel.ArmPose.THROW_TRIDENT, rightArm(twin(other)));
    }
}
