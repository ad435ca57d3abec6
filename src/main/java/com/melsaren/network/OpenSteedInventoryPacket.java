/*
 * Empty network message: encoding writes nothing, and decoding returns a fresh instance.
 */
package com.melsaren.network;

import net.minecraft.network.FriendlyByteBuf;

public class OpenSteedInventoryPacket {
    public static void encode(OpenSteedInventoryPacket msg, FriendlyByteBuf buf) {
    }

    public static OpenSteedInventoryPacket decode(FriendlyByteBuf buf) {
        return new OpenSteedInventoryPacket();
    }
}
