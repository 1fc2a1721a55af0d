// Stand-in for Forge 52.
package net.minecraftforge.registries;

import java.util.Optional;
import net.minecraft.core.Holder;

public class RegistryObject<T> {
    final String name;
    Holder<T> holder;

    RegistryObject(String name) { this.name = name; }
    /** Empty until the registry event has made the entry. */
    public Optional<Holder<T>> getHolder() { return Optional.ofNullable(holder); }
}
