// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

public interface DataComponents {
    Type<net.minecraft.world.item.component.CustomData> CUSTOM_DATA = new Type<>();

    final class Type<T> { }
}
