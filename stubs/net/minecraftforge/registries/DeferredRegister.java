// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public final class DeferredRegister<T> {
    private final Map<ResourceLocation, T> registry;
    private final String modId;
    private final Map<ResourceLocation, RegistryObject<? extends T>> entries = new LinkedHashMap<>();
    private DeferredRegister(Map<ResourceLocation, T> registry, String modId) { this.registry = registry; this.modId = modId; }
    public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String modId) { return new DeferredRegister<>(registry, modId); }
    /**
     * Creates every entry at once and ignores the bus; Forge waits for the registry event on that
     * bus.
     */
    public void register(IEventBus bus) { entries.forEach((id, object) -> registry.put(id, object.create())); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        RegistryObject<I> object = new RegistryObject<>(factory);
        entries.put(ResourceLocation.fromNamespaceAndPath(modId, name), object);
        return object;
    }
}
