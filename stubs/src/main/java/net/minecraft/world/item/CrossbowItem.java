// Stand-in for Minecraft's CrossbowItem: only its type matters here.
package net.minecraft.world.item;

public class CrossbowItem extends Item {
    public CrossbowItem(Properties properties) { super(properties); }
}
