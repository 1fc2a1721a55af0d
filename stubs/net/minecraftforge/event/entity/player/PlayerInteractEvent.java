// Stand-in for Forge 52.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerInteractEvent extends LivingEvent {
    public PlayerInteractEvent(Player player) { super(player); }
    @Override
    public Player getEntity() { return (Player) super.getEntity(); }

    public static class EntityInteractSpecific extends PlayerInteractEvent {
        private final Entity target;
        /**
         * Starts null in this stub, unlike Forge, where it defaults to PASS.
         */
        private InteractionResult cancellationResult;

        public EntityInteractSpecific(Player player, Entity target) { super(player); this.target = target; }
        public Entity getTarget() { return target; }
        public InteractionResult getCancellationResult() { return cancellationResult; }
        public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
    }
}
