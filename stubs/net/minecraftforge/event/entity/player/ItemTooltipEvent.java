// Stand-in for Forge 52.
package net.minecraftforge.event.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class ItemTooltipEvent extends Event {
    private final ItemStack stack;
    private final Player player;
    private final List<Component> toolTip = new ArrayList<>();

    /**
     * The list starts empty; in Forge it arrives holding the item's own tooltip lines, its name
     * first.
     */
    public ItemTooltipEvent(ItemStack stack, Player player) { this.stack = stack; this.player = player; }
    public Player getEntity() { return player; }
    public ItemStack getItemStack() { return stack; }
    public List<Component> getToolTip() { return toolTip; }
}
