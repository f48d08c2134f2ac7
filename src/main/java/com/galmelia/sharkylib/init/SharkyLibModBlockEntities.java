/*
 * An empty register of block entity types in the sharky_lib namespace; nothing is added to it
 * here.
 */
package com.galmelia.sharkylib.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

@SuppressWarnings("unused")
public class SharkyLibModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE,
			"sharky_lib");
}
