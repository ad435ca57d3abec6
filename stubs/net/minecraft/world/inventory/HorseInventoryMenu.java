// Stand-in for Minecraft's HorseInventoryMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class HorseInventoryMenu extends AbstractContainerMenu {
    public HorseInventoryMenu(int containerId) { super(null, containerId); }
    /**
     * Never moves items, unlike Minecraft's shift-click.
     */
    public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
    public boolean stillValid(Player player) { return true; }
}
