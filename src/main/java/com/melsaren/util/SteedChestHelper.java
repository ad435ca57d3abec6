/*
 * Decides when a rider may open the per-player steed chest, and opens it. A horse carries the
 * chest marker twice, as an entity tag and as a persistent-data boolean, and hasChest accepts
 * either one. openChest requires the player to be riding this exact horse, which must be summoned
 * and chest-equipped, and to be its owner. It then opens a menu over the player's stored
 * inventory, so the contents belong to the player, not the horse.
 */
package com.melsaren.util;

import com.melsaren.event.SteedEventHandler;
import com.melsaren.menu.SteedChestMenu;
import com.melsaren.storage.SteedHorseInventory;
import com.melsaren.storage.SteedPlayerStorage;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;

public final class SteedChestHelper {
    private SteedChestHelper() {
    }

    public static void markChestEquipped(Horse horse) {
        // Both markers are set so that hasChest finds the horse by either one.
        horse.getPersistentData().putBoolean(SteedEventHandler.CHEST_TAG, true);
        horse.addTag(SteedEventHandler.CHEST_TAG);
    }

    public static boolean hasChest(Horse horse) {
        return horse.getTags().contains(SteedEventHandler.CHEST_TAG) || horse.getPersistentData().getBoolean(SteedEventHandler.CHEST_TAG);
    }

    public static boolean isOwner(Horse horse, UUID playerId) {
        UUID owner = horse.getOwnerUUID();
        // A horse with no owner fails for every player.
        return owner != null && owner.equals(playerId);
    }

    public static boolean shouldOpenRidingInventory(Player player) {
        if (!player.isPassenger() || !(player.getVehicle() instanceof Horse horse)) {
            return false;
        }
        return SteedEventHandler.isSummoned(horse) && hasChest(horse);
    }

    public static void openChest(ServerPlayer player, Horse horse) {
        // Also rejects a horse argument that is not the player's current vehicle.
        if (!shouldOpenRidingInventory(player) || player.getVehicle() != horse) {
            return;
        }

        if (!isOwner(horse, player.getUUID())) {
            // Passing true shows the denial on the action bar instead of in chat.
            player.displayClientMessage(Component.translatable("message.steedmod.chest_denied"), true);
            return;
        }

        // The storage is keyed by the player's UUID, so every owned chest horse opens the same
        // chest for that player.
        SteedHorseInventory container = SteedPlayerStorage.get(player.serverLevel()).createMenuContainer(player.serverLevel(), player.getUUID());
        player.openMenu(new SimpleMenuProvider(
                (id, inv, p) -> new SteedChestMenu(id, inv, container),
                Component.translatable("container.steedmod.chest")
        ));
    }
}
