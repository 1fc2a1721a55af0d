// Stand-in for Forge 52.
package net.minecraftforge.registries;

import net.minecraft.world.effect.MobEffect;

public class ForgeRegistries {
    /**
     * Starts empty here, without the vanilla effects that Forge's registry holds.
     */
    public static final ForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>();
}
