/*
 * Sets up one play-phase channel carrying two messages: a serverbound request, with no data, to
 * open the steed chest of the horse the sender is riding, and a clientbound flag telling one
 * player whether the steed mount is available. register() adds both message types and then builds
 * the channel, so it has to run before either send method is used. Both handlers run on the main
 * thread.
 */
package com.melsaren.network;

import com.melsaren.SteedMod;
import com.melsaren.util.SteedChestHelper;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkProtocol;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public final class SteedNetwork {
    /**
     * Both sides must report this same number to use the channel.
     */
    private static final int PROTOCOL_VERSION = 2;
    public static final SimpleChannel CHANNEL = ChannelBuilder
            .named(ResourceLocation.fromNamespaceAndPath(SteedMod.MOD_ID, "main"))
            .networkProtocolVersion(PROTOCOL_VERSION)
            .simpleChannel();

    private SteedNetwork() {
    }

    public static void register() {
        CHANNEL.messageBuilder(OpenSteedInventoryPacket.class, NetworkProtocol.PLAY)
                .direction(PacketFlow.SERVERBOUND)
                .encoder(OpenSteedInventoryPacket::encode)
                .decoder(OpenSteedInventoryPacket::decode)
                .consumerMainThread((msg, ctx) -> {
                    // The request carries no payload, so the server works everything out from the
                    // sender's current state, and a sender who is missing or not riding is
                    // ignored.
                    ServerPlayer player = ctx.getSender();
                    if (player == null || !player.isPassenger()) {
                        return;
                    }

                    // Only a Horse vehicle gets through; openChest then repeats the summoned,
                    // chest and ownership checks on its own.
                    if (player.getVehicle() instanceof Horse horse) {
                        SteedChestHelper.openChest(player, horse);
                    }
                })
                .add();

        CHANNEL.messageBuilder(SteedMountStatePacket.class, NetworkProtocol.PLAY)
                .direction(PacketFlow.CLIENTBOUND)
                .encoder(SteedMountStatePacket::encode)
                .decoder(SteedMountStatePacket::decode)
                .consumerMainThread((msg, ctx) -> SteedMountStatePacket.handleClient(msg))
                .add();

        // Called once, after both messages are added, to finish the channel.
        CHANNEL.build();
    }

    public static void sendOpenSteedInventory() {
        CHANNEL.send(new OpenSteedInventoryPacket(), PacketDistributor.SERVER.noArg());
    }

    public static void sendSteedMountState(ServerPlayer player, boolean available) {
        // Only the given player receives the flag.
        CHANNEL.send(new SteedMountStatePacket(available), PacketDistributor.PLAYER.with(player));
    }
}
