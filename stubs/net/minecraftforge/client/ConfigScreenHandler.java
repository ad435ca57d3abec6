// Stand-in for Forge's ConfigScreenHandler.
package net.minecraftforge.client;

import net.minecraft.client.gui.screens.Screen;

public interface ConfigScreenHandler {
    record ConfigScreenFactory(java.util.function.BiFunction<net.minecraft.client.Minecraft, Screen, Screen> screenFunction) { }
}
