// Stand-in for Minecraft's Bootstrap: vanilla registries and tags once per JVM, then the loader's entrypoints.
package net.minecraft.server;

import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.Entrypoints;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

/**
 * Binds four fixed tags and runs the mod's main and client entrypoints itself, whereas Minecraft
 * loads tags from data packs and leaves entrypoints to the Fabric loader.
 */
public class Bootstrap {
    private static boolean done;

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        List.of(DataComponents.DAMAGE, Blocks.AIR, Items.AIR, EntityTypes.PLAYER, MobEffects.BLINDNESS, SoundEvents.SMITHING_TABLE_USE);
        BuiltInRegistries.ITEM.bindTag(ItemTags.SWORDS, List.of(Items.IRON_SWORD));
        BuiltInRegistries.ITEM.bindTag(ItemTags.SPEARS, List.of(Items.IRON_SPEAR));
        BuiltInRegistries.ITEM.bindTag(ItemTags.NETHERITE_TOOL_MATERIALS, List.of(Items.NETHERITE_INGOT));
        BuiltInRegistries.BLOCK.bindTag(BlockTags.MINEABLE_WITH_HOE, List.of(Blocks.HAY_BLOCK));
        Entrypoints.invoke("main", ModInitializer.class, ModInitializer::onInitialize);
        Entrypoints.invoke("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
    }
}
