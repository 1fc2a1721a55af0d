/*
 * Adds flint-and-steel hint lines to item tooltips on the client, only when the tooltip config
 * flag is on. With Shift held, two lines describe ignition and its durability cost; otherwise a
 * single line prompts the player to hold Shift.
 */
package com.renmelor.even_better_burning.events;

import com.renmelor.even_better_burning.config.MyConfig;
import com.renmelor.even_better_burning.util.KeyboardUtil;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ModTooltipEvents {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        // Skips tooltips built with no player entity, and any not built on the client side.
        if (event.getEntity() == null || !event.getEntity().getCommandSenderWorld().isClientSide()) {
            return;
        }

        if (!MyConfig.flintAndSteelTooltip.get()) {
            return;
        }

        Item item = event.getItemStack().getItem();
        List<Component> tooltip = event.getToolTip();

        if (item == Items.FLINT_AND_STEEL) {
            if (KeyboardUtil.isHoldingShift()) {
                // The § codes are Minecraft text formatting: §7 is gray and §e is yellow.
                tooltip.add(Component.literal("§7Right-click to ignite target"));
                tooltip.add(Component.literal("§7At the cost of durability"));
            } else {
                tooltip.add(Component.literal("§e[Shift]§7 for info"));
            }
        }
    }

}
