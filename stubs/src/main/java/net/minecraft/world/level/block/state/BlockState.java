// Stand-in for Minecraft's BlockState: a block, no properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * isAir matches only Blocks.AIR; Minecraft also counts cave and void air.
 */
public record BlockState(Block getBlock) {
    public boolean is(Block block) { return getBlock == block; }
    public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.isInTag(getBlock, tag); }
    public boolean isAir() { return getBlock == Blocks.AIR; }
}
