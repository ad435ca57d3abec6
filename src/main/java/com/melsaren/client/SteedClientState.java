/*
 * Holds a single client-side flag saying whether steed storage is available; the inventory key is
 * intercepted only when the flag is set and the player is riding any vehicle.
 */
package com.melsaren.client;

import net.minecraft.world.entity.player.Player;

public final class SteedClientState {
    private static boolean steedStorageAvailable;

    private SteedClientState() {
    }

    public static void setSteedStorageAvailable(boolean available) {
        steedStorageAvailable = available;
    }

    public static void clear() {
        steedStorageAvailable = false;
    }

    public static boolean shouldInterceptInventoryKey(Player player) {
        return steedStorageAvailable && player.isPassenger();
    }
}
