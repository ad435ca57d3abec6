/*
 * Client-only Forge-bus listeners that send the inventory key to the mod's steed inventory
 * whenever SteedClientState says to intercept, meaning storage is available and the player is
 * riding. Three paths are handled: cancelling a horse inventory screen as it opens, draining
 * pending inventory-key clicks at the start of each client tick, and cancelling the key's
 * interaction event. Each path sends the same open request to the server instead. Logging out
 * resets the shared state.
 */
package com.melsaren.client;

import com.melsaren.SteedMod;
import com.melsaren.network.SteedNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.HorseInventoryScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SteedMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SteedClientInputHandler {
    private SteedClientInputHandler() {
    }

    /**
     * HIGHEST priority makes the cancel happen before other listeners act on the horse screen that
     * is opening.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onScreenOpening(ScreenEvent.Opening event) {
        if (!(event.getNewScreen() instanceof HorseInventoryScreen)) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || !SteedClientState.shouldInterceptInventoryKey(mc.player)) {
            return;
        }

        event.setCanceled(true);
        SteedNetwork.sendOpenSteedInventory();
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the START phase is used, so the pending press is taken early in the tick.
        if (event.phase != TickEvent.Phase.START) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        // When a screen is already open, the key belongs to that screen, so nothing is
        // intercepted.
        if (mc.player == null || mc.screen != null) {
            return;
        }

        if (!SteedClientState.shouldInterceptInventoryKey(mc.player)) {
            return;
        }

        // consumeClick takes one queued press per call, so with two presses queued, the second is
        // sent on the next tick.
        if (mc.options.keyInventory.consumeClick()) {
            SteedNetwork.sendOpenSteedInventory();
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onInventoryKey(InputEvent.InteractionKeyMappingTriggered event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.screen != null) {
            return;
        }

        if (event.getKeyMapping() != mc.options.keyInventory) {
            return;
        }

        if (!SteedClientState.shouldInterceptInventoryKey(mc.player)) {
            return;
        }

        event.setCanceled(true);
        SteedNetwork.sendOpenSteedInventory();
    }

    /**
     * Clearing the flag stops a value from one server session from turning on interception in the
     * next.
     */
    @SubscribeEvent
    public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        SteedClientState.clear();
    }
}
