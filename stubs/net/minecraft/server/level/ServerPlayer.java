// Stand-in for Minecraft's ServerPlayer; opening a menu also opens its client screen.
package net.minecraft.server.level;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;

public class ServerPlayer extends Player {
    public Component overlayMessage;
    private int containerCounter;
    public ServerPlayer(ServerLevel level) { super(level); }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public void displayClientMessage(Component message, boolean overlay) { overlayMessage = message; }
    /**
     * Leaves no menu at all, whereas Minecraft falls back to the player's inventory menu.
     */
    public void closeContainer() { containerMenu = null; }

    public void openMenu(SimpleMenuProvider provider) {
        int id = ++containerCounter;
        AbstractContainerMenu menu = provider.constructor().createMenu(id, getInventory(), this);
        containerMenu = menu;
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this, menu));
        if (containerMenu == menu) {
            MenuScreens.create(menu.getType(), id, getInventory(), provider.title());
        }
    }
}
