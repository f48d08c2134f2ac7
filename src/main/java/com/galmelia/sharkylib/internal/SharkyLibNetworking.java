/*
 * Collects payload types with their codec and handler until the game's registrar is available,
 * then registers each one for both directions in a single pass. After that pass the object is
 * closed: further register calls fail, so all messages must be added before the payload
 * registration event.
 */
package com.galmelia.sharkylib.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class SharkyLibNetworking {
    /**
     * Keyed by payload type; putIfAbsent makes the duplicate check and the insert one atomic step.
     */
    private final Map<CustomPacketPayload.Type<?>, Registration<?>> registrations = new ConcurrentHashMap<>();
    /**
     * Volatile so a register call on another thread sees the close set by registerAll.
     */
    private volatile boolean registered;

    public <T extends CustomPacketPayload> void register(
            CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            IPayloadHandler<T> handler) {
        if (type == null || codec == null || handler == null) {
            throw new IllegalArgumentException("Network type, codec, and handler must not be null");
        }
        if (registered) {
            throw new IllegalStateException("Cannot register network messages after networking registration");
        }
        if (registrations.putIfAbsent(type, new Registration<>(codec, handler)) != null) {
            throw new IllegalArgumentException("A network message is already registered for " + type.id());
        }
    }

    public void registerAll(PayloadRegistrar registrar) {
        registrations.forEach((type, registration) -> registerRegistration(registrar, type, registration));
        // Set only after every entry has been passed to the registrar.
        registered = true;
    }

    /**
     * The unchecked cast holds because register only stores a Registration built with the same T
     * as its key.
     */
    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void registerRegistration(
            PayloadRegistrar registrar,
            CustomPacketPayload.Type<T> type,
            Registration<?> registration) {
        Registration<T> typed = (Registration<T>) registration;
        // The same codec and handler serve messages sent in either direction.
        registrar.playBidirectional(type, typed.codec(), typed.handler());
    }

    private record Registration<T extends CustomPacketPayload>(
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            IPayloadHandler<T> handler) {
    }
}
