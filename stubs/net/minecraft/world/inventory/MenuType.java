// Stand-in for Minecraft's MenuType.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;

public record MenuType<T extends AbstractContainerMenu>(IForgeMenuType.IContainerFactory<T> factory) {
    /**
     * Empty buffer here, while Forge passes null.
     */
    public T create(int containerId, Inventory inventory) { return factory.create(containerId, inventory, new FriendlyByteBuf()); }
}
