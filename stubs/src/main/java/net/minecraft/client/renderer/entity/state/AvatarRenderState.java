// Stand-in for Minecraft's AvatarRenderState: a player's cape and chest equipment.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.ItemStack;

public class AvatarRenderState extends HumanoidRenderState {
    public float capeLean, capeFlap, capeLean2;
    public boolean showCape;
    public ItemStack chestEquipment = ItemStack.EMPTY;
}
