/*
 * Holds one owner's steed chest for editing in a ServerLevel. The constructor loads copies of the
 * stored stacks, and setChanged then hands the whole container to SteedPlayerStorage for that
 * owner.
 */
package com.melsaren.storage;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/**
 * 玩家坐骑箱子的库存，内容变化时写回玩家存储
 */
public class SteedHorseInventory extends SimpleContainer {
    private final ServerLevel level;
    private final UUID ownerId;

    public SteedHorseInventory(ServerLevel level, UUID ownerId, ItemStack[] stored) {
        super(SteedPlayerStorage.CHEST_SIZE);
        this.level = level;
        this.ownerId = ownerId;
        // stored needs at least CHEST_SIZE entries; null entries become EMPTY, and the others are
        // copied.
        for (int i = 0; i < SteedPlayerStorage.CHEST_SIZE; i++) {
            ItemStack s = stored[i];
            super.setItem(i, s == null ? ItemStack.EMPTY : s.copy());
        }
    }

    @Override
    public void setChanged() {
        super.setChanged();
        if (!level.isClientSide) {
            SteedPlayerStorage.get(level).saveFromContainer(ownerId, this);
        }
    }
}
