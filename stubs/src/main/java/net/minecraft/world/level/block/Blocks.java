// Stand-in for Minecraft's Blocks: the few blocks the mod and its flows need.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Only five blocks, all plain Block but the dispenser, unlike Minecraft's full set.
 */
public class Blocks {
    public static final Block AIR = register("air", new Block());
    public static final Block STONE = register("stone", new Block());
    public static final Block HAY_BLOCK = register("hay_block", new Block());
    public static final Block SMITHING_TABLE = register("smithing_table", new Block());
    public static final Block DISPENSER = register("dispenser", new DispenserBlock());

    private static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block); }
}
