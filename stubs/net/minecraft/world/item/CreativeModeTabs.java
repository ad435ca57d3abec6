// Stand-in for Minecraft's CreativeModeTabs; a tab is its list of items.
package net.minecraft.world.item;

import java.util.*;

public interface CreativeModeTabs {
    List<Item> TOOLS_AND_UTILITIES = new ArrayList<>();
    List<Item> SPAWN_EGGS = new ArrayList<>();
    List<List<Item>> ALL = List.of(TOOLS_AND_UTILITIES, SPAWN_EGGS);
}
