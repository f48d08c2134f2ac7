/*
 * Tests the path from queueing a network message to the registrar. A message queued through the
 * API is handed over when RegisterPayloadHandlersEvent is posted on the mod's bus.
 * SharkyLibNetworking refuses a null handler, a second registration of the same type and any
 * registration after registerAll has run.
 */
package com.galmelia.sharkylib;

import static org.junit.jupiter.api.Assertions.*;

import com.galmelia.sharkylib.api.SharkyLibApi;
import com.galmelia.sharkylib.internal.SharkyLibNetworking;

import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

class SharkyLibNetworkingTest {
    private static final CustomPacketPayload.Type<CustomPacketPayload> PING = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("test", "ping"));
    /**
     * Codec and handler have empty bodies; only their identity matters, since the registrar keys
     * handlers by type.
     */
    private static final StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> CODEC = new StreamCodec<>() {
    };
    private static final IPayloadHandler<CustomPacketPayload> HANDLER = (payload, context) -> {
    };

    @Test
    void messagesAreHandedToTheRegistrarWhenTheLoaderAsks() {
        IEventBus modEventBus = BusBuilder.builder().build();
        new SharkyLibMod(modEventBus);
        SharkyLibApi.registerNetworkMessage(PING, CODEC, HANDLER);
        // Map equality demands exactly this one type and handler pair in the registrar, and
        // nothing else.
        assertEquals(Map.of(PING, HANDLER), modEventBus.post(new RegisterPayloadHandlersEvent()).registrar.bidirectional);
    }

    @Test
    void nullPartsSecondMessagesAndLateMessagesAreRefused() {
        SharkyLibNetworking networking = new SharkyLibNetworking();
        assertThrows(IllegalArgumentException.class, () -> networking.register(PING, CODEC, null));
        networking.register(PING, CODEC, HANDLER);
        // The same type is refused a second time, even with the same codec and handler.
        assertThrows(IllegalArgumentException.class, () -> networking.register(PING, CODEC, HANDLER));
        networking.registerAll(new PayloadRegistrar());
        // After registerAll the instance is closed, and a late message gives IllegalStateException
        // rather than IllegalArgumentException.
        assertThrows(IllegalStateException.class, () -> networking.register(PING, CODEC, HANDLER));
    }
}
