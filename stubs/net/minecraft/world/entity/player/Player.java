// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private boolean crouching;

    public Player(Level level, BlockPos pos) { super(level, pos); }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public boolean isCrouching() { return crouching; }
    /**
     * Crouches at once here; in Minecraft, shift sets a flag and the crouching pose follows on a
     * later tick.
     */
    public void setShiftKeyDown(boolean down) { crouching = down; }
}
