/*
 * Registers one creative-mode tab under sharky_lib that lists the BLAHAJ block's item and the
 * CAVE_KEYS item, with the block as its icon.
 */
package com.galmelia.sharkylib.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@SuppressWarnings("unused")
public class SharkyLibModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB,
			"sharky_lib");
	/**
	 * The title is a translation key resolved from language files; the icon is a supplier, so the
	 * block is not read while the tab is built.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SHARKY_LIB = REGISTRY.register("sharky_lib",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.sharky_lib.sharky_lib"))
					.icon(() -> new ItemStack(SharkyLibModBlocks.BLAHAJ.get())).displayItems((parameters, tabData) -> {
						// Items appear in the order they are accepted; asItem gives the block's
						// item form.
						tabData.accept(SharkyLibModBlocks.BLAHAJ.get().asItem());
						// This CAVE_KEYS is the item holder from SharkyLibModItems, not the sound
						// event of the same name.
						tabData.accept(SharkyLibModItems.CAVE_KEYS.get());
					}).build());
}
