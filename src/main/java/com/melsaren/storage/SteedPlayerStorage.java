/*
 * Keeps one CHEST_SIZE-slot item array per player UUID as saved data, always stored in the
 * overworld so every dimension shares the same chests. createMenuContainer hands a player's array
 * to a SteedHorseInventory, saveFromContainer replaces it with copies of a container's items and
 * marks the data dirty, and load and save convert the map to and from a "Players" compound holding
 * one slot-tagged item list per UUID.
 */
package com.melsaren.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * 每个玩家一个 15 格储物箱
 */
public class SteedPlayerStorage extends SavedData {
    /**
     * Sets the length of every stored array and the slot range 0 to 14 that load accepts.
     */
    public static final int CHEST_SIZE = 15;
    private static final String FILE_ID = "steed_player_storage";
    private static final String PLAYERS_TAG = "Players";

    /**
     * Entries may be null for slots never filled or missing on load; save skips them.
     */
    private final Map<UUID, ItemStack[]> inventories = new HashMap<>();

    /**
     * Whatever level is passed, the overworld's data storage is used, so every caller gets the
     * same instance: new and empty the first time, otherwise loaded from FILE_ID.
     */
    public static SteedPlayerStorage get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage().computeIfAbsent(
                new Factory<>(SteedPlayerStorage::new, SteedPlayerStorage::load, null),
                FILE_ID
        );
    }

    public SteedHorseInventory createMenuContainer(ServerLevel level, UUID playerId) {
        // Passes the map's own array, not a copy; a first-time player gets a new array of
        // CHEST_SIZE nulls.
        ItemStack[] stored = inventories.computeIfAbsent(playerId, id -> new ItemStack[CHEST_SIZE]);
        return new SteedHorseInventory(level, playerId, stored);
    }

    public void saveFromContainer(UUID playerId, Container container) {
        ItemStack[] arr = new ItemStack[CHEST_SIZE];
        for (int i = 0; i < CHEST_SIZE; i++) {
            // The container needs at least CHEST_SIZE slots; each stack is copied before storing.
            arr[i] = container.getItem(i).copy();
        }
        inventories.put(playerId, arr);
        // Marks the data to be written out on the next world save.
        setDirty();
    }

    public static SteedPlayerStorage load(CompoundTag tag, HolderLookup.Provider registries) {
        SteedPlayerStorage storage = new SteedPlayerStorage();
        CompoundTag players = tag.getCompound(PLAYERS_TAG);
        for (String key : players.getAllKeys()) {
            UUID playerId = UUID.fromString(key);
            ItemStack[] arr = new ItemStack[CHEST_SIZE];
            // 10 is the NBT compound type, so only compound entries are read.
            ListTag items = players.getList(key, 10);
            for (int i = 0; i < items.size(); i++) {
                CompoundTag it = items.getCompound(i);
                // The byte is read unsigned, giving 0 to 255; a stored -1 becomes 255 and the
                // range check drops it.
                int slot = it.getByte("Slot") & 255;
                if (slot >= 0 && slot < CHEST_SIZE) {
                    arr[slot] = ItemStack.parseOptional(registries, it);
                }
            }
            // Slots absent from the list stay null in the array.
            storage.inventories.put(playerId, arr);
        }
        return storage;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        CompoundTag players = new CompoundTag();
        for (Map.Entry<UUID, ItemStack[]> e : inventories.entrySet()) {
            ListTag items = new ListTag();
            ItemStack[] arr = e.getValue();
            for (int i = 0; i < CHEST_SIZE; i++) {
                // 空格子可能为 null（未保存过或加载时缺失）
                if (arr[i] != null && !arr[i].isEmpty()) {
                    CompoundTag it = new CompoundTag();
                    it.putByte("Slot", (byte) i);
                    arr[i].save(registries, it);
                    items.add(it);
                }
            }
            // The UUID string key is what load parses back with UUID.fromString.
            players.put(e.getKey().toString(), items);
        }
        tag.put(PLAYERS_TAG, players);
        return tag;
    }
}
