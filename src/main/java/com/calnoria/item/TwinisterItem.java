/*
 * Defines a weapon item whose only custom behaviour is a skin toggle. Sneak-right-clicking a
 * smithing table switches the held stack, on the server, between the two TwinisterSkin entries.
 * The choice is stored as the first float of the stack's custom model data. A stack equal to the
 * player's back-weapon stack is left unchanged, and any other use falls through to the default
 * item behaviour.
 */
package com.calnoria.item;

import com.calnoria.attachment.BackWeaponData;
import com.calnoria.attachment.ModAttachments;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;

public class TwinisterItem extends Item {

    public TwinisterItem(Properties properties) {
        super(properties);
    }

    // ==================== Right-click on Smithing Table: Cycle Skin ====================

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        // Needs a sneaking player and a smithing table. Otherwise, including a use with no player,
        // the base useOn decides the result.
        if (player != null && context.isSecondaryUseActive() && 
            context.getLevel().getBlockState(context.getClickedPos()).is(Blocks.SMITHING_TABLE)) {
            
            if (!context.getLevel().isClientSide()) {
                ItemStack stack = context.getItemInHand();
                // Don't allow changing skins while equipped on back
                BackWeaponData backWeapon = player.getAttached(ModAttachments.BACK_WEAPON);
                // Compares item and every component against the back-slot stack. On a match the
                // click is consumed but the stack keeps its skin.
                if (backWeapon != null && ItemStack.isSameItemSameComponents(stack, backWeapon.backWeapon())) {
                    return InteractionResult.SUCCESS_SERVER;
                }

                // With two entries, next always flips: GRACE becomes BRUTE, and BRUTE wraps back
                // to GRACE.
                TwinisterSkin currentSkin = TwinisterSkin.fromStack(stack);
                TwinisterSkin nextSkin = currentSkin.next();
                nextSkin.applyToStack(stack);

                context.getLevel().playSound(null, context.getClickedPos(), 
                    SoundEvents.SMITHING_TABLE_USE, SoundSource.BLOCKS, 1.0f, 1.0f);
            }
            return InteractionResult.SUCCESS_SERVER;
        }
        return super.useOn(context);
    }

    public enum TwinisterSkin {
        GRACE(0),
        BRUTE(1);

        public final int id;

        TwinisterSkin(int id) {
            this.id = id;
        }

        /**
         * Any stack without model data, or whose first float rounds to neither 0 nor 1, reads as
         * GRACE.
         */
        public static TwinisterSkin fromStack(ItemStack stack) {
            CustomModelData cmd = stack.get(DataComponents.CUSTOM_MODEL_DATA);
            if (cmd != null) {
                Float value = cmd.getFloat(0);
                if (value != null) {
                    int index = Math.round(value);
                    for (TwinisterSkin skin : values()) {
                        if (skin.id == index) return skin;
                    }
                }
            }
            return GRACE;
        }

        public void applyToStack(ItemStack stack) {
            // GRACE is represented by removing the component, so a never-changed stack and one
            // toggled back look the same.
            if (this == GRACE) {
                stack.remove(DataComponents.CUSTOM_MODEL_DATA);
            } else {
                stack.set(DataComponents.CUSTOM_MODEL_DATA, 
                    new CustomModelData(List.of((float) id), List.of(), List.of(), List.of()));
            }
        }

        public TwinisterSkin next() {
            TwinisterSkin[] values = values();
            return values[(ordinal() + 1) % values.length];
        }
    }
}
