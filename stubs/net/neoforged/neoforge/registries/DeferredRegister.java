// Stand-in for NeoForge: joined to a bus, a register creates its entries when RegisterEvent is posted there.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final String namespace;
    private final List<DeferredHolder<T, ? extends T>> entries = new ArrayList<>();

    private DeferredRegister(String namespace) {
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<T> registry, String namespace) {
        // Ignores the registry key, which NeoForge uses to choose the target registry.
        return new DeferredRegister<>(namespace);
    }

    public static Blocks createBlocks(String namespace) {
        return new Blocks(namespace);
    }

    /**
     * No duplicate-name or late check; NeoForge throws for both.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
        return add(new DeferredHolder<>(id(name), factory));
    }

    ResourceLocation id(String name) {
        return ResourceLocation.fromNamespaceAndPath(namespace, name);
    }

    <H extends DeferredHolder<T, ? extends T>> H add(H holder) {
        entries.add(holder);
        return holder;
    }

    public void register(IEventBus bus) {
        // A second bus is accepted here; NeoForge throws.
        bus.addListener(RegisterEvent.class, event -> entries.forEach(DeferredHolder::create));
    }

    public List<DeferredHolder<T, ? extends T>> getEntries() {
        return entries;
    }

    public static class Blocks extends DeferredRegister<Block> {
        private Blocks(String namespace) {
            super(namespace);
        }

        @Override
        public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> factory) {
            return add(new DeferredBlock<>(id(name), factory));
        }
    }
}
