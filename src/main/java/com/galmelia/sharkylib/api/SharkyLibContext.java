/*
 * Immutable bundle of mod id, event bus, logger and message registrar given to each extension's
 * initialize call; its constructor rejects null or blank parts, so extensions can use them without
 * checks.
 */
package com.galmelia.sharkylib.api;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

import org.apache.logging.log4j.Logger;

public record SharkyLibContext(
        String modId,
        IEventBus modEventBus,
        Logger logger,
        NetworkRegistrar networkRegistrar) {

    /**
     * A modId of only whitespace, such as " ", fails isBlank just like an empty one.
     */
    public SharkyLibContext {
        if (modId == null || modId.isBlank()) {
            throw new IllegalArgumentException("modId must not be blank");
        }
        if (modEventBus == null) {
            throw new IllegalArgumentException("modEventBus must not be null");
        }
        if (logger == null) {
            throw new IllegalArgumentException("logger must not be null");
        }
        if (networkRegistrar == null) {
            throw new IllegalArgumentException("networkRegistrar must not be null");
        }
    }

    /**
     * Delegates to the registrar, so duplicate and late registrations fail with whatever that
     * registrar throws.
     */
    public <T extends CustomPacketPayload> void registerNetworkMessage(
            CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            IPayloadHandler<T> handler) {
        networkRegistrar.register(type, codec, handler);
    }

    /**
     * A generic method cannot be implemented by a lambda, so this is supplied as a method
     * reference such as NETWORKING::register.
     */
    @FunctionalInterface
    public interface NetworkRegistrar {
        <T extends CustomPacketPayload> void register(
                CustomPacketPayload.Type<T> type,
                StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
                IPayloadHandler<T> handler);
    }
}
