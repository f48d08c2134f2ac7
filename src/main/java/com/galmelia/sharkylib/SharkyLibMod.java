/*
 * Bootstraps the library: the constructor hooks its registries and payload listener onto the mod
 * event bus and builds the one context handed to extensions. Static methods let other code queue
 * network messages and delayed server work. Messages collect in a shared networking object until
 * the payload registration event flushes them to the game registrar. Queued work waits in a shared
 * scheduler that the server post-tick listener drives with the server's tick count.
 */
package com.galmelia.sharkylib;

import com.galmelia.sharkylib.api.SharkyLibContext;
import com.galmelia.sharkylib.api.SharkyLibExtension;
import com.galmelia.sharkylib.init.SharkyLibModBlockEntities;
import com.galmelia.sharkylib.init.SharkyLibModBlocks;
import com.galmelia.sharkylib.init.SharkyLibModItems;
import com.galmelia.sharkylib.init.SharkyLibModSounds;
import com.galmelia.sharkylib.init.SharkyLibModTabs;
import com.galmelia.sharkylib.internal.SharkyLibNetworking;
import com.galmelia.sharkylib.internal.SharkyLibServerScheduler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(SharkyLibMod.MODID)
public class SharkyLibMod {
    public static final Logger LOGGER = LogManager.getLogger(SharkyLibMod.class);
    public static final String MODID = "sharky_lib";
    /**
     * Shared by addNetworkMessage and by extension contexts, so every message ends up in the one
     * registrar pass.
     */
    private static final SharkyLibNetworking NETWORKING = new SharkyLibNetworking();
    private static final SharkyLibServerScheduler SERVER_SCHEDULER = new SharkyLibServerScheduler(LOGGER);
    private static final List<SharkyLibExtension> EXTENSIONS = new ArrayList<>();
    /**
     * Null until the mod constructor runs; registerExtension refuses extensions before then.
     */
    private static SharkyLibContext extensionContext;
    public SharkyLibMod(IEventBus modEventBus)
    {
        NeoForge.EVENT_BUS.register(this);
        SharkyLibModSounds.REGISTRY.register(modEventBus);
        SharkyLibModBlocks.REGISTRY.register(modEventBus);
        SharkyLibModBlockEntities.REGISTRY.register(modEventBus);
        SharkyLibModItems.REGISTRY.register(modEventBus);
        SharkyLibModTabs.REGISTRY.register(modEventBus);
        // Extensions register messages through a method reference into the same networking object,
        // so they obey its close-after-registration rule.
        extensionContext = new SharkyLibContext(MODID, modEventBus, LOGGER, NETWORKING::register);
        modEventBus.addListener(this::registerNetworking);
    }

    /**
     * The extension's initialize runs first; if it throws, the extension is neither stored nor
     * logged.
     */
    public static void registerExtension(SharkyLibExtension extension) {
        if (extension == null) {
            throw new IllegalArgumentException("Extension must not be null");
        }
        if (extensionContext == null) {
            throw new IllegalStateException("Sharky Lib is not ready to accept extensions");
        }
        extension.initialize(extensionContext);
        EXTENSIONS.add(extension);
        LOGGER.info("Loaded Sharky Lib extension: {}", extension.getClass().getName());
    }

    /**
     * After this runs, NETWORKING rejects further messages with IllegalStateException.
     */
    private void registerNetworking(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(MODID);
        NETWORKING.registerAll(registrar);
    }

    public static <T extends CustomPacketPayload> void addNetworkMessage(
            CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            IPayloadHandler<T> handler) {
        NETWORKING.register(type, codec, handler);
    }

    public static void queueServerWork(int delayTicks, Runnable action) {
        SERVER_SCHEDULER.schedule(delayTicks, action);
    }

    @SubscribeEvent
    public void tick(ServerTickEvent.Post event) {
        // Delays are counted in the server's own ticks, starting from the tick on which the
        // scheduler picks the task up.
        SERVER_SCHEDULER.tick(event.getServer().getTickCount());
    }
}
