// Stand-in for Forge 52.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        public Builder comment(String comment) { return this; }
        public Builder push(String path) { return this; }
        public Builder pop() { return this; }
        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(defaultValue); }
        /**
         * Ignores the path and bounds; Forge's builder keeps both and corrects a loaded value
         * outside them to its default.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return new IntValue(defaultValue); }
        public FloatValue defineInRange(String path, float defaultValue, float min, float max) { return new FloatValue(defaultValue); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }

    /** Gives its default until the host sets it. */
    public static class ConfigValue<T> {
        private T value;

        ConfigValue(T defaultValue) { value = defaultValue; }
        public T get() { return value; }
        /**
         * Changes only this in-memory value; Forge's set writes into the loaded config's data.
         */
        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(Boolean value) { super(value); } }
    public static class IntValue extends ConfigValue<Integer> { IntValue(Integer value) { super(value); } }
    public static class FloatValue extends ConfigValue<Float> { FloatValue(Float value) { super(value); } }
}
