/*
 * Draws the steed chest window with the vanilla 54-slot chest texture, sized from
 * SteedChestMenu.ROWS; the constructor sets the height and label row before any drawing, and
 * renderBg paints two slices of the texture.
 */
package com.melsaren.client;

import com.melsaren.menu.SteedChestMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SteedChestScreen extends AbstractContainerScreen<SteedChestMenu> {
    private static final ResourceLocation CONTAINER_BACKGROUND =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/container/generic_54.png");

    public SteedChestScreen(SteedChestMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // With 3 rows the window is 114 + 3 * 18 = 168 pixels tall, so the inventory label sits at
        // 168 - 94 = 74.
        this.imageHeight = 114 + SteedChestMenu.ROWS * 18;
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // With 3 rows the chest slice is 3 * 18 + 17 = 71 pixels; the player slice is drawn right
        // below it, taken from texture row 126.
        int chestHeight = SteedChestMenu.ROWS * 18 + 17;
        graphics.blit(CONTAINER_BACKGROUND, leftPos, topPos, 0, 0, imageWidth, chestHeight);
        graphics.blit(CONTAINER_BACKGROUND, leftPos, topPos + chestHeight, 0, 126, imageWidth, 96);
    }
}
