// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Drowned extends Zombie {
    /**
     * Only the type; Minecraft's drowned can also throw a held trident.
     */
    public Drowned(Level level, BlockPos pos) { super(level, pos); }
}
