/*
 * Runs every server tick for players holding the Firelight item in the main hand. It draws green
 * dust above a marked living target. A fresh crouch press spends 35 mana to make the player vanish
 * and queue a strike. The strike later teleports the player beside the target and hurts it. Two
 * static maps keyed by player UUID carry state between ticks: the crouch state from the previous
 * tick and the queued strike. Each tick, each player goes through the mark step, the ability step
 * and then the pending-strike step, in that order.
 */
package com.calnoria.util;

import com.calnoria.attachment.BackWeaponData;
import com.calnoria.attachment.FirelightData;
import com.calnoria.attachment.ModAttachments;
import com.calnoria.index.ModSounds;
import com.calnoria.item.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class FirelightHandler {
    /**
     * Packed RGB colour shared by every dust particle drawn here.
     */
    private static final int GREEN = 0xBEF7E1;
    private static final float SMALL_MARK_SCALE = 0.4f;
    private static final float BIG_MARK_SCALE = 1.0f;
    /**
     * Mark lifetime in game ticks; at 20 ticks per second that is five seconds.
     */
    private static final int MARK_DURATION_TICKS = 100;
    /**
     * In blocks; compared squared (100) against distanceToSqr both when triggering and when
     * resolving the strike.
     */
    private static final double ABILITY_RANGE = 10.0;

    /**
     * Crouch state from the last tick on which Firelight was held, so only the tick where
     * crouching turns on fires the ability.
     */
    private static final Map<UUID, Boolean> WAS_CROUCHING = new HashMap<>();

    /**
     * A present entry blocks new activations until handlePendingAbility removes it.
     */
    private static final Map<UUID, PendingAbility> PENDING_ABILITIES = new HashMap<>();

    /**
     * endTick is the absolute world game time at which the strike resolves; isSpecial selects the
     * doubled-damage variant.
     */
    private record PendingAbility(UUID targetUuid, long endTick, boolean isSpecial) {}

    public static void initialize() {
        // Visits every player of every loaded level, using that level's own game time.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (ServerLevel world : server.getAllLevels()) {
                long gameTime = world.getGameTime();
                for (ServerPlayer player : world.players()) {
                    handleMark(world, player, gameTime);
                    handleAbility(world, player, gameTime);
                    handlePendingAbility(world, player, gameTime);
                }
            }
        });
    }

    private static void handleMark(ServerLevel world, ServerPlayer player, long gameTime) {
        FirelightData data = player.getAttached(ModAttachments.FIRELIGHT_MARK);

        if (data == null || data.markedTarget().isEmpty()) return;

        // Strictly greater, so a mark set at tick 1000 still shows at tick 1100 and is reset at
        // tick 1101.
        if (gameTime - data.markTime() > MARK_DURATION_TICKS) {
            player.setAttached(ModAttachments.FIRELIGHT_MARK, new FirelightData());
            return;
        }

        UUID targetUuid = data.markedTarget().get();
        Entity target = world.getEntity(targetUuid);

        // A target that left this level, died or isn't living also resets the mark.
        if (target == null || !target.isAlive() || !(target instanceof LivingEntity living)) {
            player.setAttached(ModAttachments.FIRELIGHT_MARK, new FirelightData());
            return;
        }

        // 4096 is 64 squared, so the mark is dropped once the target is more than 64 blocks away.
        if (player.distanceToSqr(living) > 4096.0) {
            player.setAttached(ModAttachments.FIRELIGHT_MARK, new FirelightData());
            return;
        }

        // Anchored half a block above the top of the target's bounding box.
        Vec3 pos = new Vec3(
            living.getX(),
            living.getY() + living.getBbHeight() + 0.5,
            living.getZ()
        );

        // Stage 2 and above draws 3 particles of scale 1.0 within 0.4 blocks instead of 2 of scale
        // 0.4 within 0.25; stage 2 is also what the ability requires.
        int stage = data.stage();
        float scale = stage >= 2 ? BIG_MARK_SCALE : SMALL_MARK_SCALE;
        int particleCount = stage >= 2 ? 3 : 2;
        double spread = stage >= 2 ? 0.4 : 0.25;

        DustParticleOptions dust = new DustParticleOptions(GREEN, scale);
        for (int i = 0; i < particleCount; i++) {
            // Offsets are centred on zero: for spread 0.4, each horizontal offset falls in -0.2 to
            // 0.2 and the vertical one in -0.15 to 0.15.
            double dx = (world.getRandom().nextDouble() - 0.5) * spread;
            double dy = (world.getRandom().nextDouble() - 0.5) * spread * 0.75;
            double dz = (world.getRandom().nextDouble() - 0.5) * spread;
            // A count of 1 with zero offsets and zero speed places each particle exactly at the
            // computed point.
            world.sendParticles(dust, pos.x + dx, pos.y + dy, pos.z + dz, 1, 0, 0, 0, 0);
        }
    }

    private static void handleAbility(ServerLevel world, ServerPlayer player, long gameTime) {
        // No new activation while a strike is queued; this also skips updating the crouch state.
        if (PENDING_ABILITIES.containsKey(player.getUUID())) return;

        ItemStack stack = player.getMainHandItem();
        if (!stack.is(ModItems.FIRELIGHT)) return;

        boolean isCrouching = player.isCrouching();
        boolean wasCrouching = WAS_CROUCHING.getOrDefault(player.getUUID(), false);

        // Stored before the remaining checks, so a press that fails later is still used up; the
        // player must stand and crouch again to retry.
        WAS_CROUCHING.put(player.getUUID(), isCrouching);

        // Only the rising edge continues: crouching now and not crouching on the last recorded
        // tick.
        if (!isCrouching || wasCrouching) return;

        FirelightData data = player.getAttached(ModAttachments.FIRELIGHT_MARK);
        if (data == null || data.markedTarget().isEmpty() || data.stage() < 2) return;

        UUID targetUuid = data.markedTarget().get();
        Entity target = world.getEntity(targetUuid);

        if (target == null || !target.isAlive() || !(target instanceof LivingEntity living)) return;

        if (player.distanceToSqr(living) > ABILITY_RANGE * ABILITY_RANGE) return;

        // Mana is spent only after the mark, target and range checks pass; with under 35 mana,
        // nothing else changes.
        if (!ManaHandler.consumeMana(player, 35f)) return;

        BackWeaponData backData = player.getAttached(ModAttachments.BACK_WEAPON);
        if (backData != null && backData.backWeapon() == stack) {
            player.setAttached(ModAttachments.BACK_WEAPON, new BackWeaponData(
                stack, 
                backData.holdingBackWeapon()
            ));
        }

        // The activation consumes the mark, so it stops rendering and can't trigger again.
        player.setAttached(ModAttachments.FIRELIGHT_MARK, new FirelightData());

        // About one activation in ten is special: it waits 11 ticks, plays the critical sound and
        // deals double damage with a large burst, instead of waiting 2 ticks and dealing 1.5x
        // damage.
        boolean isSpecial = world.getRandom().nextFloat() < 0.1f;

        int delayTicks = isSpecial ? 11 : 2;
        PENDING_ABILITIES.put(player.getUUID(), new PendingAbility(targetUuid, gameTime + delayTicks, isSpecial));

        world.playSound(
            null,
            player.getX(),
            player.getY(),
            player.getZ(),
            isSpecial ? ModSounds.ITEM_FIRELIGHT_ABILITY_CRITICAL_HIT : ModSounds.ITEM_FIRELIGHT_ABILITY_HIT,
            SoundSource.PLAYERS,
            1.0f,
            1.0f
        );

        // Stops the target sound for every player in this level, not just the user.
        ClientboundStopSoundPacket stopSound = new ClientboundStopSoundPacket(
            ModSounds.ITEM_FIRELIGHT_TARGET.location(),
            SoundSource.PLAYERS
        );
        for (ServerPlayer p : world.players()) {
            p.connection.send(stopSound);
        }

        Vec3 playerPos = player.position();
        // Twenty cloud puffs spread within 0.75 blocks sideways and up to 1 block above the
        // player's feet.
        for (int i = 0; i < 20; i++) {
            double dx = (world.getRandom().nextDouble() - 0.5) * 1.5;
            double dy = world.getRandom().nextDouble() * 1.0;
            double dz = (world.getRandom().nextDouble() - 0.5) * 1.5;
            world.sendParticles(
                ParticleTypes.CLOUD,
                playerPos.x + dx,
                playerPos.y + dy,
                playerPos.z + dz,
                1,
                0, 0.1, 0,
                0
            );
        }

        // Invisibility lasts 100 ticks with particles and icon hidden; handlePendingAbility
        // removes it when the strike resolves, 2 or 11 ticks later.
        player.setInvisible(true);
        player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 100, 0, false, false, false));
    }

    private static void handlePendingAbility(ServerLevel world, ServerPlayer player, long gameTime) {
        PendingAbility pending = PENDING_ABILITIES.get(player.getUUID());
        if (pending == null) return;

        if (gameTime < pending.endTick) return;

        // Removed before any check, so the player becomes visible again even if the strike is then
        // dropped for a missing target, range or switched item.
        PENDING_ABILITIES.remove(player.getUUID());

        player.setInvisible(false);
        player.removeEffect(MobEffects.INVISIBILITY);

        Entity target = world.getEntity(pending.targetUuid);
        if (target == null || !target.isAlive() || !(target instanceof LivingEntity living)) return;

        if (player.distanceToSqr(living) > ABILITY_RANGE * ABILITY_RANGE) return;

        ItemStack stack = player.getMainHandItem();
        if (!stack.is(ModItems.FIRELIGHT)) return;

        Vec3 playerPos = player.position();
        Vec3 targetPos = living.position();

        // Horizontal unit vector pointing from the target toward the player; height differences
        // are ignored.
        Vec3 dir = new Vec3(playerPos.x - targetPos.x, 0, playerPos.z - targetPos.z).normalize();

        // One block from the target on the player's side, at the target's height: target at
        // (0,64,0) and player at (5,70,0) give a landing spot of (1,64,0).
        Vec3 landAt = new Vec3(targetPos.x + dir.x * 1.0, targetPos.y, targetPos.z + dir.z * 1.0);

        // An empty relative set means absolute coordinates; current yaw and pitch are kept.
        player.teleportTo(world, landAt.x, landAt.y, landAt.z, 
            Set.of(), player.getYRot(), player.getXRot(), true);

        // Clears accumulated fall so landing at the lower spot adds no fall damage.
        player.fallDistance = 0;

        // Based on the player's attack damage attribute: 8 becomes 12 for a normal strike or 16
        // for a special one.
        float damage = (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE);
        if (pending.isSpecial) {
            player.invulnerableTime = 1;
            damage *= 2.0f;

            // 180 large dust particles spread two blocks around the middle of the target.
            world.sendParticles(
                new DustParticleOptions(GREEN, 3.0f),
                living.getX(),
                living.getY() + living.getBbHeight() * 0.5,
                living.getZ(),
                180,
                2.0, 2.0, 2.0,
                1.5
            );
        } else {
            damage *= 1.5f;
        }

        living.hurt(player.damageSources().playerAttack(player), damage);
    }
}
