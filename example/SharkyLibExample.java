/*
 * Builds a mod event bus by hand, constructs SharkyLibMod on it and adds an extension that asks
 * for a "ping" network message. Posting RegisterEvent creates the registered entries, which are
 * then printed: the creative tab's id, title key, icon and items, and the two sound ids. Posting
 * RegisterPayloadHandlersEvent shows which payload types reached the registrar. Two server jobs
 * are then scheduled, and a server is ticked four times so that they run.
 */
import com.galmelia.sharkylib.SharkyLibMod;
import com.galmelia.sharkylib.api.SharkyLibApi;
import com.galmelia.sharkylib.init.SharkyLibModItems;
import com.galmelia.sharkylib.init.SharkyLibModSounds;
import com.galmelia.sharkylib.init.SharkyLibModTabs;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

// Does the loader's part for Sharky Lib and prints what each job gave.
public class SharkyLibExample {
    public static void main(String[] args) {
        IEventBus modEventBus = BusBuilder.builder().build();
        new SharkyLibMod(modEventBus);
        var ping = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("example", "ping"));
        SharkyLibApi.registerExtension(context -> context.registerNetworkMessage(ping, new StreamCodec<>() {
        }, (payload, payloadContext) -> {
        }));

        // Holders' get() throws until their entries exist, so every read below must come after
        // this post.
        modEventBus.post(new RegisterEvent());
        // Items have no readable text of their own, so each item is mapped to its registry id to
        // print the tab's contents by id.
        Map<Item, ResourceLocation> itemIds = new HashMap<>();
        SharkyLibModItems.REGISTRY.getEntries().forEach(item -> itemIds.put(item.get(), item.getId()));
        CreativeModeTab tab = SharkyLibModTabs.SHARKY_LIB.get();
        System.out.println("Tab " + SharkyLibModTabs.SHARKY_LIB.getId() + " titled " + tab.getDisplayName().key()
                + ", icon " + itemIds.get(tab.getIconItem().getItem()) + ", items "
                + tab.getDisplayItems().stream().map(stack -> itemIds.get(stack.getItem())).toList());
        System.out.println("Sounds: " + SharkyLibModSounds.CAVE_KEYS.get().location() + ", "
                + SharkyLibModSounds.BLOCKY_DAWN.get().location());

        // The extension's ping is handed to the registrar at this post, not when it was added.
        RegisterPayloadHandlersEvent payloads = modEventBus.post(new RegisterPayloadHandlersEvent());
        System.out.println("Registrar holds: " + payloads.registrar.bidirectional.keySet());

        MinecraftServer server = new MinecraftServer();
        // As the test traces, a delay of 2 runs on the third tick, so this prints tick 3.
        SharkyLibApi.scheduleServerWork(2, () -> System.out.println("Work ran at tick " + server.getTickCount()));
        // The scheduler logs this exception, as the test checks, so the tick loop carries on.
        SharkyLibApi.scheduleServerWork(0, () -> {
            throw new IllegalStateException("work that throws");
        });
        for (int tick = 0; tick < 4; tick++) {
            server.tickServer();
        }
    }
}
