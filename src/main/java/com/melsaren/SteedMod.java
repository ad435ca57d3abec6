/*
 * Mod entry point: the constructor wires networking, the menu and item registers and a
 * creative-tab listener onto the mod event bus, then registers the common config spec. The only
 * item is the steed spawn egg, which the deferred register creates lazily and which is added to
 * the Tools and Utilities tab when that tab's contents are built.
 */
package com.melsaren;

import com.mojang.logging.LogUtils;
import com.melsaren.config.SteedConfig;
import com.melsaren.item.SteedSpawnEggItem;
import com.melsaren.menu.SteedMenus;
import com.melsaren.network.SteedNetwork;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(SteedMod.MOD_ID)
public class SteedMod {

    public static final String MOD_ID = "steedmod";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Deferred register for the mod's items; its entries are created only after it is attached to
     * the mod bus in the constructor.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    /**
     * The supplier runs during registry events, so code should go through this RegistryObject
     * rather than hold its own instance; each egg stack holds one item.
     */
    public static final RegistryObject<Item> STEED_SPAWN_EGG = ITEMS.register("steed_spawn_egg",
            () -> new SteedSpawnEggItem(new Item.Properties().stacksTo(1)));

    public SteedMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        SteedNetwork.register();
        SteedMenus.MENUS.register(modEventBus);
        ITEMS.register(modEventBus);
        modEventBus.addListener(SteedMod::addCreative);

        context.registerConfig(ModConfig.Type.COMMON, SteedConfig.SPEC);
        LOGGER.info("Steed mod loaded");
    }

    /**
     * This runs for every creative tab, and the key check puts the egg in one tab only.
     */
    private static void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(STEED_SPAWN_EGG);
        }
    }
}
