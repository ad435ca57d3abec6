/*
 * Builds a Cloth Config screen over SteedConfig's values and registers it as the mod's config
 * screen factory. register must run on the client before the config button is used. Each call to
 * the factory builds a fresh screen from the current config values. On save, each entry writes
 * back through its config value's set, and the saving runnable then persists the spec.
 */
package com.melsaren.client;

import com.melsaren.config.SteedConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

public final class SteedConfigScreen {
    private SteedConfigScreen() {
    }

    public static void register() {
        ModLoadingContext.get().registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> create(parent))
        );
    }

    /**
     * The parent screen is shown again when this one closes; the Minecraft instance passed to the
     * factory is ignored.
     */
    private static Screen create(Screen parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("Steed Config"))
                .setSavingRunnable(SteedConfig.SPEC::save);

        ConfigCategory general = builder.getOrCreateCategory(Component.literal("Steed"));

        // The default and bounds repeat SteedConfig's defineInRange values (80, from 0 to 72000),
        // so change both places together; 80 ticks is 4 seconds at 20 ticks per second.
        general.addEntry(builder.entryBuilder()
                .startIntField(Component.literal("Spawn Cooldown (ticks)"), SteedConfig.SPAWN_COOLDOWN_TICKS.get())
                .setDefaultValue(80)
                .setMin(0)
                .setMax(72000)
                .setTooltip(Component.literal("20 ticks = 1 second. Dismount is never cooldown-gated."))
                .setSaveConsumer(SteedConfig.SPAWN_COOLDOWN_TICKS::set)
                .build());

        // Matches the spec's range of 0.1 to 2.0 and its default of 0.45, which is above the
        // 0.3375 quoted for the best vanilla horse.
        general.addEntry(builder.entryBuilder()
                .startDoubleField(Component.literal("Movement Speed"), SteedConfig.MOVEMENT_SPEED.get())
                .setDefaultValue(0.45D)
                .setMin(0.1D)
                .setMax(2.0D)
                .setTooltip(Component.literal("Best vanilla horse is about 0.3375"))
                .setSaveConsumer(SteedConfig.MOVEMENT_SPEED::set)
                .build());

        // Matches the spec's range of 0.4 to 3.0 and its default of 1.5.
        general.addEntry(builder.entryBuilder()
                .startDoubleField(Component.literal("Jump Strength"), SteedConfig.JUMP_STRENGTH.get())
                .setDefaultValue(1.5D)
                .setMin(0.4D)
                .setMax(3.0D)
                .setTooltip(Component.literal("Vanilla horses range from 0.4 to 1.0"))
                .setSaveConsumer(SteedConfig.JUMP_STRENGTH::set)
                .build());

        // Toggles have no bounds; their defaults must match the spec's define default of true.
        general.addEntry(builder.entryBuilder()
                .startBooleanToggle(Component.literal("Despawn on Dismount"), SteedConfig.DESPAWN_ON_DISMOUNT.get())
                .setDefaultValue(true)
                .setSaveConsumer(SteedConfig.DESPAWN_ON_DISMOUNT::set)
                .build());

        general.addEntry(builder.entryBuilder()
                .startBooleanToggle(Component.literal("No Fall Damage"), SteedConfig.NO_FALL_DAMAGE.get())
                .setDefaultValue(true)
                .setTooltip(Component.literal("While riding an egg-summoned steed"))
                .setSaveConsumer(SteedConfig.NO_FALL_DAMAGE::set)
                .build());

        return builder.build();
    }
}
