// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private final BlockPos pos;
    private final Set<String> tags = new HashSet<>();
    private int remainingFireTicks;

    public Entity(Level level, BlockPos pos) { this.level = level; this.pos = pos; }
    public Level getCommandSenderWorld() { return level; }
    public BlockPos blockPosition() { return pos; }
    public Set<String> getTags() { return tags; }
    public void addTag(String tag) { tags.add(tag); }
    /**
     * Counts ticks only; in Minecraft, a fire-immune entity is never on fire.
     */
    public boolean isOnFire() { return remainingFireTicks > 0; }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
    public void clearFire() { remainingFireTicks = 0; }
}
