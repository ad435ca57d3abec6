// Replacement for Cloth Config's ConfigBuilder, entry builder and screen.
package me.shedaniel.clothconfig2.api;

import java.util.*;
import me.shedaniel.clothconfig2.api.ConfigCategory.Entry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();
    private Runnable savingRunnable;

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    /**
     * Parent and title are dropped here, while Cloth Config keeps both for the built screen.
     */
    public ConfigBuilder setParentScreen(Screen parent) { return this; }
    public ConfigBuilder setTitle(Component title) { return this; }
    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; return this; }
    public ConfigCategory getOrCreateCategory(Component name) { return new ConfigCategory(entries); }
    /**
     * Returns the builder itself, while Cloth Config gives a separate ConfigEntryBuilder.
     */
    public ConfigBuilder entryBuilder() { return this; }
    public Entry<Integer> startIntField(Component name, int value) { return new Entry<>(value); }
    public Entry<Double> startDoubleField(Component name, double value) { return new Entry<>(value); }
    public Entry<Boolean> startBooleanToggle(Component name, boolean value) { return new Entry<>(value); }
    public Screen build() { return new ClothConfigScreen(this); }

    public static class ClothConfigScreen extends Screen {
        public final List<Entry<?>> entries;
        private final Runnable savingRunnable;
        ClothConfigScreen(ConfigBuilder builder) { super(null); entries = builder.entries; savingRunnable = builder.savingRunnable; }

        public boolean saveAll() {
            if (entries.stream().anyMatch(Entry::outOfRange)) {
                return false;
            }
            entries.forEach(Entry::save);
            savingRunnable.run();
            return true;
        }
    }
}
