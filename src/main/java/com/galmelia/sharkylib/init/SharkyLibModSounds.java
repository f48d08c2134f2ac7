/*
 * Queues two sound events in the sharky_lib sound-event register, each created lazily by its
 * supplier when the register fires.
 */
package com.galmelia.sharkylib.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@SuppressWarnings("unused")
public class SharkyLibModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT,
			"sharky_lib");
	/**
	 * Variable-range events scale how far they are heard with playback volume; the id repeats the
	 * namespace and entry name so it matches the registry key.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CAVE_KEYS = REGISTRY.register("cave_keys",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("sharky_lib", "cave_keys")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLOCKY_DAWN = REGISTRY.register("blocky_dawn",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("sharky_lib", "blocky_dawn")));
}
