// Stand-in for Minecraft's vanilla horse inventory screen.
package net.minecraft.client.gui.screens.inventory;

public class HorseInventoryScreen extends net.minecraft.client.gui.screens.Screen {
    public HorseInventoryScreen() { super(null); }
}
