/*
 * Static facade that forwards message registration, delayed server work and extension registration
 * to the mod class, keeping callers away from its internals.
 */
package com.galmelia.sharkylib.api;

import com.galmelia.sharkylib.SharkyLibMod;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * Small public API surface for Sharky Lib consumers.
 */
public final class SharkyLibApi {
    private SharkyLibApi() {
    }

    public static <T extends CustomPacketPayload> void registerNetworkMessage(
            CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            IPayloadHandler<T> handler) {
        SharkyLibMod.addNetworkMessage(type, codec, handler);
    }

    /**
     * Negative delays are treated as zero; the action runs during a later server post-tick.
     */
    public static void scheduleServerWork(int delayTicks, Runnable action) {
        SharkyLibMod.queueServerWork(delayTicks, action);
    }

    /**
     * Throws IllegalStateException if called before the mod constructor has built the shared
     * context.
     */
    public static void registerExtension(SharkyLibExtension extension) {
        SharkyLibMod.registerExtension(extension);
    }
}
