// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.HashSet;
import java.util.Set;

public class ItemCooldowns {
    private final Set<Item> cooling = new HashSet<>();

    public boolean isOnCooldown(Item item) { return cooling.contains(item); }
    /**
     * Never expires here; Minecraft counts the ticks down and then ends the cooldown.
     */
    public void addCooldown(Item item, int ticks) { if (ticks > 0) cooling.add(item); }
}
