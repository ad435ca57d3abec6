// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public interface Items {
    Item SADDLE = new Item(new Item.Properties());
    Item APPLE = new Item(new Item.Properties());
}
