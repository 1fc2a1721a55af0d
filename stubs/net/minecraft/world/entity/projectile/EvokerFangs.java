// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EvokerFangs extends Entity {
    private final LivingEntity owner;

    /**
     * Keeps the owner object; Minecraft's fangs also store the owner's UUID and look the owner up
     * again when needed.
     */
    public EvokerFangs(Level level, BlockPos pos, LivingEntity owner) { super(level, pos); this.owner = owner; }
    public LivingEntity getOwner() { return owner; }
}
