/*
 * Creates the sharky_lib block register and queues one block entry, BLAHAJ, built by calling
 * SharkBlock's constructor.
 */
package com.galmelia.sharkylib.init;

import com.galmelia.sharkylib.block.SharkBlock;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

@SuppressWarnings("unused")
public class SharkyLibModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("sharky_lib");
	/**
	 * The block is created only when the register fires on the mod event bus, not when this field
	 * initialises.
	 */
	public static final DeferredBlock<Block> BLAHAJ = REGISTRY.register("blahaj", SharkBlock::new);
}
