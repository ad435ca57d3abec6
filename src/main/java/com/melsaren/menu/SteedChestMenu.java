/*
 * Lays out a 3 by 5 chest grid above the player's main inventory and hotbar, and moves
 * shift-clicked stacks between the two groups. Chest slots are added first, so their menu indices
 * start at 0; quickMoveStack relies on this when it compares an index with
 * SteedPlayerStorage.CHEST_SIZE. stillValid defers to the backing container.
 */
package com.melsaren.menu;

import com.melsaren.storage.SteedPlayerStorage;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SteedChestMenu extends AbstractContainerMenu {
    public static final int ROWS = 3;
    public static final int COLUMNS = 5;

    private final Container container;

    public SteedChestMenu(int windowId, Inventory playerInventory, Container container) {
        super(SteedMenus.STEED_CHEST.get(), windowId);
        this.container = container;

        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                // Container indices run row by row: row 1, column 2 is container slot 7, drawn at
                // (80, 36).
                addSlot(new Slot(container, col + row * COLUMNS, 44 + col * 18, 18 + row * 18));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory uses player slots 9 to 35; the hotbar, slots 0 to 8, follows
                // below at y 143.
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 85 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 143));
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stack = slot.getItem();
        ItemStack moved = stack.copy();
        // Chest stacks fill the player slots from the end, so the hotbar comes first; player
        // stacks fill the chest from its start. A false result means nothing moved, and returning
        // EMPTY ends the shift-click.
        if (index < SteedPlayerStorage.CHEST_SIZE) {
            if (!moveItemStackTo(stack, SteedPlayerStorage.CHEST_SIZE, slots.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else if (!moveItemStackTo(stack, 0, SteedPlayerStorage.CHEST_SIZE, false)) {
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return moved;
    }

    @Override
    public boolean stillValid(Player player) {
        return container.stillValid(player);
    }
}
