/*
 * Declares the mod's items in the sharky_lib register: blahaj, a block item for the blahaj block,
 * and cave_keys, a plain item.
 */
package com.galmelia.sharkylib.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@SuppressWarnings("unused")
public class SharkyLibModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, "sharky_lib");
	/**
	 * The block is read inside the factory, so the blocks must be created first or get() here
	 * throws.
	 */
	public static final DeferredHolder<Item, Item> BLAHAJ = REGISTRY.register("blahaj",
			() -> new BlockItem(SharkyLibModBlocks.BLAHAJ.get()));
	public static final DeferredHolder<Item, Item> CAVE_KEYS = REGISTRY.register("cave_keys", Item::new);
}
