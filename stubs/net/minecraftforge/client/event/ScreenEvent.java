// Stand-in for Forge's ScreenEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;

public class ScreenEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Opening extends ScreenEvent {
        private final Screen newScreen;
        public Opening(Screen newScreen) { this.newScreen = newScreen; }
        /**
         * Read-only here, while Forge also offers setNewScreen.
         */
        public Screen getNewScreen() { return newScreen; }
    }
}
