// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public int saveCount;
    /**
     * Only counts calls; nothing is written to disk.
     */
    public void save() { saveCount++; }

    public static class Builder {
        public Builder push(String name) { return this; }
        public Builder pop() { return this; }
        public Builder comment(String comment) { return this; }
        /**
         * Name, range and comments are ignored; Forge checks values against min and max.
         */
        public IntValue defineInRange(String name, int value, int min, int max) { return new IntValue(value); }
        public DoubleValue defineInRange(String name, double value, double min, double max) { return new DoubleValue(value); }
        public BooleanValue define(String name, boolean value) { return new BooleanValue(value); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }

    public static class ConfigValue<T> {
        private T value;
        ConfigValue(T value) { this.value = value; }
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }

    public static class IntValue extends ConfigValue<Integer> { IntValue(int value) { super(value); } }
    public static class DoubleValue extends ConfigValue<Double> { DoubleValue(double value) { super(value); } }
    public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(boolean value) { super(value); } }
}
