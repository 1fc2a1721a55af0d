// Stand-in for Forge 52.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

public class ForgeRegistry<T> {
    final Map<String, T> entries = new HashMap<>();

    /** The entry registered as "modid:name", or null. */
    public T getValue(String key) { return entries.get(key); }
}
