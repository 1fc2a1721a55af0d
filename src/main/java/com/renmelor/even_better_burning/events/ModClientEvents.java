/*
 * Ignites an entity that a player right-clicks while holding flint and steel, unless the
 * configured duration is zero, the player is crouching, the target is a creeper or the item is on
 * cooldown. A burning mob also turns on the player. On the client the event is cancelled and
 * reported as a success. On the server the item loses durability and gets a cooldown.
 */
package com.renmelor.even_better_burning.events;

import com.renmelor.even_better_burning.config.MyConfig;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ModClientEvents {

    @SubscribeEvent
    public static void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
        // A zero duration turns the whole feature off before any hand is checked.
        if (MyConfig.flintAndSteelDuration.get() == 0) {
            return;
        }

        Player player = event.getEntity();

        // Hands are checked main hand first, then off hand.
        for (InteractionHand hand : InteractionHand.values()) {
            if (player.getItemInHand(hand).getItem() == Items.FLINT_AND_STEEL) {
                // Each of these returns leaves the whole handler, not just this hand, so the event
                // stays uncancelled and the game's normal interaction runs.
                if (player.isCrouching()) return;
                if (event.getTarget() instanceof Creeper) return;
                if (player.getCooldowns().isOnCooldown(Items.FLINT_AND_STEEL)) return;

                // Configured duration is in seconds; 20 ticks per second
                event.getTarget().setRemainingFireTicks(20 * MyConfig.flintAndSteelDuration.get());

                if (event.getTarget() instanceof Mob mob) {
                    mob.setTarget(player);
                }

                // Cancelling on the client stops the normal item use from also running. Durability
                // and cooldown are changed only on the server.
                if (event.getEntity().getCommandSenderWorld().isClientSide()) {
                    event.setCancellationResult(InteractionResult.SUCCESS);
                    event.setCanceled(true);
                } else {
                    EquipmentSlot slot = hand == InteractionHand.MAIN_HAND ?
                            EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
                    // The slot tells the break effect which hand to use if durability runs out.
                    player.getItemInHand(hand).hurtAndBreak(MyConfig.flintAndSteelDurability.get(), player, slot);
                    player.getCooldowns().addCooldown(Items.FLINT_AND_STEEL, MyConfig.flintAndSteelCooldown.get());
                }
            }
        }

    }
}
