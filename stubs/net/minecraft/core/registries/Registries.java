// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class Registries {
    /**
     * These keys name no registry, unlike Minecraft's.
     */
    public static final ResourceKey<SoundEvent> SOUND_EVENT = new ResourceKey<>();
    public static final ResourceKey<Item> ITEM = new ResourceKey<>();
    public static final ResourceKey<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new ResourceKey<>();
    public static final ResourceKey<CreativeModeTab> CREATIVE_MODE_TAB = new ResourceKey<>();
}
