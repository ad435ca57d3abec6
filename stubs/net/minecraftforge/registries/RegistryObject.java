// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

public final class RegistryObject<T> implements java.util.function.Supplier<T> {
    private final java.util.function.Supplier<? extends T> factory;
    private T value;
    RegistryObject(java.util.function.Supplier<? extends T> factory) { this.factory = factory; }
    T create() { return value = factory.get(); }
    public T get() { return java.util.Objects.requireNonNull(value, "registry object not yet registered"); }
}
