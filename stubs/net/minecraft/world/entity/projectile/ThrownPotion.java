// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ThrownPotion extends ThrowableItemProjectile {
    /**
     * Only the type; Minecraft's thrown potion applies its effects where it lands.
     */
    public ThrownPotion(Level level, BlockPos pos, Entity owner) { super(level, pos, owner); }
}
