// Replacement for Cloth Config's ConfigCategory and entries.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class ConfigCategory {
    private final java.util.List<Entry<?>> entries;
    ConfigCategory(java.util.List<Entry<?>> entries) { this.entries = entries; }
    public ConfigCategory addEntry(Entry<?> entry) { entries.add(entry); return this; }

    public static class Entry<T extends Comparable<T>> {
        public T value;
        private T min, max;
        private Consumer<T> saveConsumer;
        Entry(T value) { this.value = value; }
        /**
         * The default value is dropped here, whereas Cloth Config's builders keep it for the reset
         * button.
         */
        public Entry<T> setDefaultValue(T defaultValue) { return this; }
        public Entry<T> setTooltip(Component tooltip) { return this; }
        public Entry<T> setMin(T min) { this.min = min; return this; }
        public Entry<T> setMax(T max) { this.max = max; return this; }
        public Entry<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
        public Entry<T> build() { return this; }
        boolean outOfRange() { return min != null && value.compareTo(min) < 0 || max != null && value.compareTo(max) > 0; }
        void save() { saveConsumer.accept(value); }
    }
}
