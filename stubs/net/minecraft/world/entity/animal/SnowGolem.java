// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class SnowGolem extends Mob {
    /**
     * Only the type; Minecraft's snow golem also throws snowballs at monsters.
     */
    public SnowGolem(Level level, BlockPos pos) { super(level, pos); }
}
