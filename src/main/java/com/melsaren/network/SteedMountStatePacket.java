/*
 * Carries one boolean between sides. encode writes it, decode reads it back in the same order, and
 * handleClient stores it in SteedClientState as the steed-storage availability flag.
 */
package com.melsaren.network;

import com.melsaren.client.SteedClientState;

import net.minecraft.network.FriendlyByteBuf;

public record SteedMountStatePacket(boolean available) {
    public static void encode(SteedMountStatePacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.available());
    }

    public static SteedMountStatePacket decode(FriendlyByteBuf buf) {
        return new SteedMountStatePacket(buf.readBoolean());
    }

    public static void handleClient(SteedMountStatePacket msg) {
        SteedClientState.setSteedStorageAvailable(msg.available());
    }
}
