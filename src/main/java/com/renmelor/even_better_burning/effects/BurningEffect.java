package com.renmelor.even_better_burning.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * The Burning status effect. It is purely cosmetic: it only shows that a player is on fire, so it
 * has no tick behaviour of its own.
 */
public class BurningEffect extends MobEffect
{
	public BurningEffect()
	{
		// Harmful category; the colour tints the effect's particles.
		super(MobEffectCategory.HARMFUL, 0xE25822);
	}
}
