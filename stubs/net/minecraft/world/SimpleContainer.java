// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;
    public SimpleContainer(int size) { items = new ItemStack[size]; java.util.Arrays.fill(items, ItemStack.EMPTY); }
    /**
     * Out-of-range slots throw here; Minecraft returns ItemStack.EMPTY.
     */
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; setChanged(); }
    public void setChanged() { }
    public boolean stillValid(Player player) { return true; }
}
