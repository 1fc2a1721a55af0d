// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
    /**
     * A bare holder of a fresh effect; in Minecraft this is the effect registry's holder for fire
     * resistance.
     */
    public static final Holder<MobEffect> FIRE_RESISTANCE = new Holder<>(new MobEffect(MobEffectCategory.BENEFICIAL, 0xE49A3A));
}
