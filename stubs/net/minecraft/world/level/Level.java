// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.DifficultyInstance;

public class Level {
    public final boolean isClientSide;
    private final float effectiveDifficulty;

    public Level(boolean isClientSide, float effectiveDifficulty) {
        this.isClientSide = isClientSide;
        this.effectiveDifficulty = effectiveDifficulty;
    }
    public boolean isClientSide() { return isClientSide; }
    /**
     * Fixed here; Minecraft's varies with time and place.
     */
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(effectiveDifficulty); }
    /** Only positions inside the build height, y from -64 up to 320, are loaded. */
    public boolean isLoaded(BlockPos pos) { return pos.y() >= -64 && pos.y() < 320; }
}
