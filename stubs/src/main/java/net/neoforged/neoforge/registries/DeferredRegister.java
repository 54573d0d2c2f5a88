// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

/** Collects a mod's entries and puts them in their registry once it is bound to the mod bus. */
public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean bound;

    private DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        if (bound) throw new IllegalStateException("Cannot register new entries after the register is bound");
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        entries.put(id, factory);
        return () -> {
            T value = registry.get(id);
            if (value == null) throw new NullPointerException("Registry object not present: " + id);
            return (I) value;
        };
    }

    public void register(IEventBus modBus) {
        Objects.requireNonNull(modBus);
        if (bound) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus");
        bound = true;
        // This stub ignores the bus beyond a null check and puts every entry in the registry at
        // once, unlike NeoForge, which adds them when the bus fires its registry event.
        entries.forEach((id, factory) -> registry.register(id, factory.get()));
    }
}
