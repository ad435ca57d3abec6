// Stand-in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class BuildCreativeModeTabContentsEvent extends net.minecraftforge.eventbus.api.Event {
    private final List<Item> tab;
    public BuildCreativeModeTabContentsEvent(List<Item> tab) { this.tab = tab; }
    /**
     * Returns the item list itself, not a tab key as in Forge.
     */
    public List<Item> getTabKey() { return tab; }
    public void accept(Supplier<? extends Item> item) { tab.add(item.get()); }
}
