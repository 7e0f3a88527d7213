/*
 * Mod entry point that runs the common registration steps in a fixed order at load, then builds
 * and registers the mod's creative tab and logs a message. The tab is registered only after
 * ModItems.register, because its icon and item list read the ModItems fields. id builds every
 * namespaced identifier from MOD_ID.
 */
package com.calnoria;

import com.calnoria.attachment.ModAttachments;
import com.calnoria.effect.ModEffects;
import com.calnoria.entity.ModEntities;
import com.calnoria.index.ModDamageTypes;
import com.calnoria.index.ModSounds;
import com.calnoria.item.ModDataComponents;
import com.calnoria.item.ModItems;
import com.calnoria.networking.ModNetworking;
import com.calnoria.util.FirelightHandler;
import com.calnoria.util.ManaHandler;
import com.calnoria.util.ModTags;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalnoRia implements ModInitializer {
	/**
	 * Namespace for every identifier built by id and also the logger name, so changing it changes
	 * every registered key made through id.
	 */
	public static final String MOD_ID = "new-arsenal";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Resolves to new-arsenal:arsenal in the creative tab registry, and the same key is used to
	 * register the tab below.
	 */
	public static final ResourceKey<CreativeModeTab> ARSENAL_TAB_KEY = ResourceKey.create(Registries.CREATIVE_MODE_TAB, id("arsenal"));

	@Override
	public void onInitialize() {
		ModDataComponents.register();
		ModItems.register();
		ModEntities.register();
		ModEffects.register();
		ModSounds.register();
		ModDamageTypes.register();
		ModTags.initialize();
		ModAttachments.initialize();
		ModNetworking.initialize();
		FirelightHandler.initialize();
		ManaHandler.initialize();

		// Places the tab in the top row at column index 2; the display callback adds the nine
		// items in this order, which is the order they appear in the tab.
		Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, ARSENAL_TAB_KEY, CreativeModeTab.builder(CreativeModeTab.Row.TOP, 2).title(Component.translatable("creativetab.new-arsenal.new_arsenal_tab")).icon(() -> new ItemStack(ModItems.SCYTHE)).displayItems((parameters, output) -> {
			output.accept(ModItems.SCYTHE);
			output.accept(ModItems.ANCHORBLADE);
			output.accept(ModItems.AMARITE_SWORD);
			output.accept(ModItems.ASHEN_SPEAR);
			output.accept(ModItems.WICKED_SCYTHE);
			output.accept(ModItems.FIRELIGHT);
			output.accept(ModItems.EXCALIBUR_MORGAN);
			output.accept(ModItems.TWINISTER);
			output.accept(ModItems.CACTUS_HAMMER);
		}).build());

		LOGGER.info("New Arsenal initialized!");
	}

	/**
	 * For example, id("back_weapon") yields new-arsenal:back_weapon.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
