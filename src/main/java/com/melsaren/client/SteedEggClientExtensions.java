/*
 * Client helpers that use the spawn egg's durability-style bar as a cooldown indicator, reading
 * the remaining ticks from SteedSpawnEggItem against the client level's game time.
 */
package com.melsaren.client;

import com.melsaren.config.SteedConfig;
import com.melsaren.item.SteedSpawnEggItem;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public final class SteedEggClientExtensions {
    private SteedEggClientExtensions() {
    }

    public static boolean isBarVisible(ItemStack stack) {
        return getRemainingCooldownTicks(stack) > 0;
    }

    public static int getBarWidth(ItemStack stack) {
        int remaining = getRemainingCooldownTicks(stack);
        if (remaining <= 0) {
            return 0;
        }

        int totalCooldown = SteedConfig.SPAWN_COOLDOWN_TICKS.get();
        // The bar width grows from 0 to 13 as the cooldown runs out: with 40 of 80 ticks left,
        // round(13 × 0.5) = round(6.5) = 7.
        return Math.round(13.0F * (1.0F - (float) remaining / totalCooldown));
    }

    private static int getRemainingCooldownTicks(ItemStack stack) {
        Minecraft minecraft = Minecraft.getInstance();
        // With no client level there is no game time, so this counts as no cooldown and hides the
        // bar.
        if (minecraft.level == null) {
            return 0;
        }

        return SteedSpawnEggItem.getRemainingCooldownTicks(stack, minecraft.level.getGameTime());
    }
}
