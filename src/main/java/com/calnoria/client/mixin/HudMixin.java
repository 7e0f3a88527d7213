package com.calnoria.client.mixin;

import com.calnoria.attachment.BackWeaponData;
import com.calnoria.attachment.ModAttachments;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Hud.class)
public class HudMixin {

    @Shadow
    private Minecraft minecraft;

    /**
     * Injects after the hotbar is rendered. Manually draws a single
     * off-hand slot to the right of the hotbar, showing whatever
     * item the player has on their back carry slot.
     *
     * Uses the vanilla hotbar_offhand_right sprite but reads from our
     * custom attachment instead of the vanilla OFF_HAND slot.
     */
    @Inject(method = "extractItemHotbar", at = @At("TAIL"))
    private void calnoRia$renderBackWeaponSlot(
            GuiGraphicsExtractor context,
            DeltaTracker deltaTracker,
            CallbackInfo ci) {

        // No HUD slot before a player exists.
        Player player = minecraft.player;
        if (player == null) return;

        BackWeaponData data = player.getAttached(ModAttachments.BACK_WEAPON);
        // Nothing is drawn without a back weapon. A held back weapon still shows here, with the
        // selection border.
        if (data == null || data.backWeapon().isEmpty()) return;

        ItemStack stack = data.backWeapon();
        boolean holding = data.holdingBackWeapon();

        int centerX = context.guiWidth() / 2;
        int bottomY = context.guiHeight();

        // Slot to the right of the hotbar. With centerX = 240 it starts at x = 331.
        int backSlotX = centerX + 91;
        int backSlotY = bottomY - 23;

        // Background (static, not affected by swap state)
        context.blitSprite(RenderPipelines.GUI_TEXTURED,
                Identifier.withDefaultNamespace("hud/hotbar_offhand_right"),
                backSlotX, backSlotY, 29, 24);

        // Selection border — shown when the player swapped with this slot
        if (holding) {
            // These offsets place the 24x23 border inside the 29x24 background.
            context.blitSprite(RenderPipelines.GUI_TEXTURED,
                    Identifier.withDefaultNamespace("hud/hotbar_selection"),
                    backSlotX + 6, backSlotY + 1, 24, 23);
        }

        // Item & decorations
        int itemX = backSlotX + 10;
        int itemY = backSlotY + 4;
        // The item sits 10 pixels right and 4 down from the slot origin.
        context.item(player, stack, itemX, itemY, 0);
        // Decorations (count, durability bar) are drawn from the back-slot stack, not from the
        // hand.
        context.itemDecorations(minecraft.font, stack, itemX, itemY);
    }
}
