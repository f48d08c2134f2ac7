/*
 * JUnit tests for the mod's set-up. Each test gets a new bus, with the mod built on it and
 * RegisterEvent already posted. The tests check the registered sounds and items, the creative tab,
 * scheduled server work and its failure logging, extension contexts and payload registration, and
 * refusals of bad arguments. The mod logger's output goes to one static writer, so later checks
 * can search for logged text.
 */
package com.galmelia.sharkylib;

import static org.junit.jupiter.api.Assertions.*;

import com.galmelia.sharkylib.api.SharkyLibApi;
import com.galmelia.sharkylib.api.SharkyLibContext;
import com.galmelia.sharkylib.api.SharkyLibExtension;
import com.galmelia.sharkylib.init.SharkyLibModBlocks;
import com.galmelia.sharkylib.init.SharkyLibModItems;
import com.galmelia.sharkylib.init.SharkyLibModSounds;
import com.galmelia.sharkylib.init.SharkyLibModTabs;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.junit.jupiter.api.Test;

class SharkyLibModTest {
    /**
     * Static, so log text from every test in the class builds up here; checks use contains rather
     * than matching it whole.
     */
    private static final StringWriter LOG = new StringWriter();
    /**
     * JUnit makes a new instance for each test method by default, so each test gets its own bus.
     */
    private final IEventBus modEventBus = BusBuilder.builder().build();

    static {
        // A null layout falls back to log4j's default pattern, which keeps the message text the
        // tests search for.
        Appender appender = WriterAppender.createAppender(null, null, LOG, "test", false, true);
        // An appender must be started before log4j will pass it events.
        appender.start();
        ((Logger) SharkyLibMod.LOGGER).addAppender(appender);
    }

    {
        // Runs before each test: the mod is built on this bus and the post creates the entries, so
        // get() on holders works in every test.
        new SharkyLibMod(modEventBus);
        modEventBus.post(new RegisterEvent());
    }

    @Test
    void registersCreateTheirEntriesOnTheModBus() {
        assertEquals("sharky_lib:blocky_dawn", SharkyLibModSounds.BLOCKY_DAWN.get().location().toString());
        // Holds because BlockItem records its block in Item.BY_BLOCK when built, and Block.asItem
        // looks it up there.
        assertSame(SharkyLibModItems.BLAHAJ.get(), SharkyLibModBlocks.BLAHAJ.get().asItem());
    }

    @Test
    void tabShowsBlahajAndCaveKeys() {
        CreativeModeTab tab = SharkyLibModTabs.SHARKY_LIB.get();
        assertEquals(Component.translatable("item_group.sharky_lib.sharky_lib"), tab.getDisplayName());
        assertSame(SharkyLibModItems.BLAHAJ.get(), tab.getIconItem().getItem());
        // Compared as a list, so the order blahaj then cave_keys matters, as well as the contents.
        assertEquals(List.of(SharkyLibModItems.BLAHAJ.get(), SharkyLibModItems.CAVE_KEYS.get()),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void serverWorkRunsOnItsTickAndWorkThatThrowsIsLogged() {
        MinecraftServer server = new MinecraftServer();
        List<Integer> ranAt = new ArrayList<>();
        // A negative delay still runs on the first tick; the job stores the negated count, -1, so
        // its entry is told apart from the other job's.
        SharkyLibApi.scheduleServerWork(-5, () -> {
            ranAt.add(-server.getTickCount());
            throw new IllegalStateException("fails");
        });
        SharkyLibApi.scheduleServerWork(2, () -> ranAt.add(server.getTickCount()));
        for (int tick = 0; tick < 4; tick++) {
            server.tickServer();
        }
        // [-1, 3]: the throwing job ran once on tick 1, with no retry, and its failure did not
        // stop the delay-2 job from running on tick 3.
        assertEquals(List.of(-1, 3), ranAt);
        assertTrue(LOG.toString().contains("Scheduled Sharky Lib action failed"));
    }

    @Test
    void extensionGetsTheModContextAndIsLogged() {
        var ping = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("test", "ping"));
        // Assertions inside the extension only count if it is called; the registrar check below
        // shows that it was.
        SharkyLibExtension extension = context -> {
            assertEquals(List.of(SharkyLibMod.MODID, modEventBus, SharkyLibMod.LOGGER),
                    List.of(context.modId(), context.modEventBus(), context.logger()));
            context.registerNetworkMessage(ping, new StreamCodec<>() {
            }, (payload, payloadContext) -> {
            });
        };
        SharkyLibApi.registerExtension(extension);
        assertTrue(modEventBus.post(new RegisterPayloadHandlersEvent()).registrar.bidirectional.containsKey(ping));
        // The log names the extension by its runtime class name, which for this lambda is the name
        // the JVM generated for it.
        assertTrue(LOG.toString().contains("Loaded Sharky Lib extension: " + extension.getClass().getName()));
    }

    @Test
    void nullPartsAndBlankModIdsAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> SharkyLibApi.scheduleServerWork(1, null));
        assertThrows(IllegalArgumentException.class, () -> SharkyLibApi.registerExtension(null));
        // NetworkRegistrar accepts a method reference, so a valid registrar is at hand while the
        // mod id and null registrar are tested one at a time.
        SharkyLibContext.NetworkRegistrar registrar = SharkyLibMod::addNetworkMessage;
        // A mod id of just a space counts as blank and is refused.
        assertThrows(IllegalArgumentException.class, () -> new SharkyLibContext(" ", modEventBus, SharkyLibMod.LOGGER, registrar));
        assertThrows(IllegalArgumentException.class, () -> new SharkyLibContext("test", modEventBus, SharkyLibMod.LOGGER, null));
    }
}
