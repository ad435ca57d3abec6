// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;

public interface ForgeRegistries {
    /**
     * Holds only saddle and apple among vanilla items.
     */
    Map<ResourceLocation, Item> ITEMS = new HashMap<>(Map.of(ResourceLocation.fromNamespaceAndPath("minecraft", "saddle"), Items.SADDLE,
            ResourceLocation.fromNamespaceAndPath("minecraft", "apple"), Items.APPLE));
    Map<ResourceLocation, MenuType<?>> MENU_TYPES = new HashMap<>();
}
