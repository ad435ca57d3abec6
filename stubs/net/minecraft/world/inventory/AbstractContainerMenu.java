// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final java.util.List<Slot> slots = new java.util.ArrayList<>();
    private final MenuType<?> menuType;
    /**
     * The container id is dropped here, while Minecraft keeps it as containerId.
     */
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }
    public MenuType<?> getType() { return menuType; }
    protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);

    // Moves the whole stack into the first empty slot of the range (the stand-in merges no stacks).
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        for (int n = 0; n < end - start; n++) {
            Slot slot = slots.get(reverse ? end - 1 - n : start + n);
            if (!slot.hasItem()) {
                slot.set(stack.copy());
                stack.setCount(0);
                return true;
            }
        }
        return false;
    }
}
