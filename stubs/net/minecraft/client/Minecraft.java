// Stand-in for Minecraft's client; in single player its player and level are the server's.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public Level level;
    public Screen screen;
    public final Options options = new Options();
    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(Screen newScreen) {
        // Null is stored as is here, while Minecraft swaps in a title or death screen.
        if (newScreen == null || !MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(newScreen))) {
            screen = newScreen;
        }
    }

    public static class Options {
        public final KeyMapping keyInventory = new KeyMapping();
    }

    public static class KeyMapping {
        public int clickCount;
        public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }
    }
}
