// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

public class Inventory extends net.minecraft.world.SimpleContainer {
    /**
     * This has 36 slots; Minecraft's Inventory also holds armour and offhand, 41 in all.
     */
    public Inventory(Player player) { super(36); }
}
