/*
 * Client-only setup hook that registers the config screen and binds the steed chest menu type to
 * its screen when client setup runs.
 */
package com.melsaren.client;

import com.melsaren.SteedMod;
import com.melsaren.menu.SteedMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Subscribed on the mod event bus and only on the client side.
 */
@Mod.EventBusSubscriber(modid = SteedMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SteedModClient {
    private SteedModClient() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The registrations are queued to run on the main thread because the setup event can run
        // in parallel with other mods.
        event.enqueueWork(() -> {
            SteedConfigScreen.register();
            // get() resolves the registered menu type here, after registration has finished.
            MenuScreens.register(
                    SteedMenus.STEED_CHEST.get(),
                    (menu, inventory, title) -> new SteedChestScreen(menu, inventory, title)
            );
        });
    }
}
