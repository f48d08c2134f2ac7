// Stand-in for NeoForge.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public final Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> bidirectional = new LinkedHashMap<>();

    public <T extends CustomPacketPayload> void playBidirectional(
            CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            IPayloadHandler<T> handler) {
        // Drops the codec, which NeoForge keeps; only the handler is stored.
        bidirectional.put(type, handler);
    }
}
