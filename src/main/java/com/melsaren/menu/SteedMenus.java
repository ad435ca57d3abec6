/*
 * Declares the deferred menu-type register and the one chest menu registered in it, whose
 * client-side factory builds the menu over an empty container of the storage's slot count.
 */
package com.melsaren.menu;

import com.melsaren.SteedMod;
import com.melsaren.storage.SteedPlayerStorage;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the steed chest menu type.
 */
public final class SteedMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, SteedMod.MOD_ID);

    /**
     * The client factory ignores the extra data buffer, so the opened screen starts from an empty
     * container of CHEST_SIZE slots and gets its items through normal menu slot syncing from the
     * server.
     */
    public static final RegistryObject<MenuType<SteedChestMenu>> STEED_CHEST = MENUS.register("steed_chest",
            () -> IForgeMenuType.create((windowId, inv, data) -> new SteedChestMenu(windowId, inv, new SimpleContainer(SteedPlayerStorage.CHEST_SIZE))));

    private SteedMenus() {
    }
}
