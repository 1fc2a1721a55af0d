// Stand-in for Forge 52.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraftforge.eventbus.EventBus;

/** Makes its entries, each as "modid:name", when the mod bus posts RegisterEvent. */
public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
        RegistryObject<T> object = new RegistryObject<>(name);
        entries.put(object, supplier);
        return object;
    }

    public void register(EventBus bus) {
        // Registers every entry on any RegisterEvent, unlike Forge, which acts only on the event
        // for this registry.
        bus.addListener((RegisterEvent event) -> entries.forEach((object, supplier) -> {
            T value = supplier.get();
            registry.entries.put(modid + ":" + object.name, value);
            object.holder = new Holder<>(value);
        }));
    }
}
