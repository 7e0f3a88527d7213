package com.calnoria;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Opens a fresh world on the stand-in game for each test and drives it the way a player does.
 */
public abstract class GameTest {
    protected Minecraft mc;

    @BeforeEach
    void openWorld() {
        mc = new Minecraft();
        mc.openWorld();
    }

    @AfterEach
    void releaseKeys() {
        KeyMapping.set(InputConstants.KEY_LSHIFT, false);
    }

    protected ServerPlayer server() {
        return mc.getServerPlayer();
    }

    protected ServerLevel level() {
        return mc.getSingleplayerServer().overworld();
    }

    /** Puts a new stack of the item in the selected hotbar slot on the server; the next tick brings it to the client. */
    protected ItemStack hold(Item item) {
        ItemStack stack = new ItemStack(item);
        server().getInventory().setItem(server().getInventory().getSelectedSlot(), stack);
        mc.tick();
        return stack;
    }

    protected Zombie zombie(double x, double z) {
        Zombie zombie = EntityTypes.ZOMBIE.create(level());
        zombie.setPos(x, 0, z);
        level().addFreshEntity(zombie);
        mc.tick();
        return zombie;
    }

    protected Entity twin(Entity entity) {
        return mc.level.getEntity(entity.getId());
    }

    /** Waits until the attack is fully charged, then clicks the target's twin. */
    protected void attack(Entity target) {
        mc.runTicks(40);
        mc.gameMode.attack(mc.player, twin(target));
    }

    /** Lifts the server player off the ground, falling. */
    protected void fall() {
        server().fallDistance = 2;
        server().setOnGround(false);
    }

    protected void use() {
        mc.gameMode.useItem(mc.player, InteractionHand.MAIN_HAND);
    }

    protected void useOn(BlockPos pos) {
        mc.gameMode.useItemOn(mc.player, InteractionHand.MAIN_HAND, new BlockHitResult(pos.getCenter(), Direction.UP, pos, false));
    }

    protected void press(int key) {
        KeyMapping.click(key);
        mc.runTicks(2);
    }

    protected void frame() {
        mc.gameRenderer.render(DeltaTracker.ONE);
    }

    protected long soundsOf(net.minecraft.sounds.SoundEvent sound) {
        return level().sounds.stream().filter(s -> s.sound() == sound).count();
    }
}
