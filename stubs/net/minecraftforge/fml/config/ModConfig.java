// Stand-in for Forge 52.
package net.minecraftforge.fml.config;

public class ModConfig {
    /**
     * Lacks SERVER, which Forge's ModConfig.Type has.
     */
    public enum Type { COMMON, CLIENT }
}
