/*
 * Defines the mod's settings as two Forge config specs built once in a static initializer: a
 * common spec with flint-and-steel, burning-display and spread sections, and a client spec holding
 * only the tooltip toggle. Each define call stores a handle in a public static field, and the
 * event handlers read settings through get() at event time rather than keeping copies. Both specs
 * are registered in the mod constructor, and handles hold file values only after Forge loads the
 * configs.
 */
package com.renmelor.even_better_burning.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class MyConfig
{
	public static final ForgeConfigSpec COMMON_CONFIG;
	public static final ForgeConfigSpec CLIENT_CONFIG;
	/**
	 * Java allows plain assignment to a static field before its declaration, so every handle below
	 * is set here before its spec's build() call.
	 */
	static
	{
		ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();

		// The push argument, not the comment, is the section key in the file, so these sentences
		// are table names and editing one moves its values to a different section.
		COMMON_BUILDER.comment("Better Flint and Steel").push("Set values to 0 to disable them");

		flintAndSteelDuration = COMMON_BUILDER.comment(" How long does Flint and Steel ignite mobs for? (default: 7)")
				.defineInRange("flintAndSteelDuration", 7, 0, Integer.MAX_VALUE);
		flintAndSteelDurability = COMMON_BUILDER.comment(" How much durability does igniting a mob cost? (default: 2)")
				.defineInRange("flintAndSteelDurability", 2, 0, Integer.MAX_VALUE);
		flintAndSteelCooldown = COMMON_BUILDER.comment(" How long is the cooldown for igniting a mob? (default: 20)")
				.defineInRange("flintAndSteelCooldown", 20, 0, Integer.MAX_VALUE);

		COMMON_BUILDER.pop();

		COMMON_BUILDER.comment("Better Burning").push("Burning status effect is purely cosmetic");

		// The player tick handler reads these four: betterFireResistance clears fire, and the
		// other three decide whether the effect is added and with which ambient and particle
		// flags.
		betterFireResistance = COMMON_BUILDER.comment(" Does Fire Resistance remove burning effect? (default: true)")
				.define("betterFireResistance", true);
		burningIsEffect = COMMON_BUILDER.comment(" Is 'Burning' displayed as a status effect? (default: true)")
				.define("burningIsEffect", true);
		burningEffectParticles = COMMON_BUILDER.comment(" Does 'Burning' status effect have particles? (default: true)")
				.define("burningEffectParticles", true);
		burningEffectAmbient = COMMON_BUILDER.comment(" Is 'Burning' status effect ambient? (default: false)")
				.define("burningEffectAmbient", false);

		COMMON_BUILDER.pop();

		COMMON_BUILDER.comment("Better Burning Spread").push("Burning mobs may ignite their target");

		useRegionalDifficulty = COMMON_BUILDER.comment(" Ignore 'spreadChance' and 'spreadDuration' and use regional difficulty instead? (default: true)")
				.define("useRegionalDifficulty", true);
		// spreadChance is compared against a float in [0, 1), so 0.0 never spreads and 1.0 always
		// does; spreadDuration counts seconds, each becoming 20 ticks.
		spreadChance = COMMON_BUILDER.comment(" How likely are ignited mobs to inflict burning? (default: 0.3f)")
				.defineInRange("spreadChance", 0.3f, 0.0f, 1.0f);
		spreadDuration = COMMON_BUILDER.comment(" How long burning inflicted by ignited mobs lasts? (default: 5)")
				.defineInRange("spreadDuration", 5, 0, Integer.MAX_VALUE);

		// The projectile type checks run in a fixed order, so arrowSpread and snowballSpread take
		// precedence over tridentSpread and potionSpread.
		arrowSpread = COMMON_BUILDER.comment(" Burning mobs can shoot flaming arrows? (default: true)")
				.define("arrowSpread", true);
		tridentSpread = COMMON_BUILDER.comment(" Burning mobs can throw flaming tridents? (default: true)")
				.define("tridentSpread", true);
		snowballSpread = COMMON_BUILDER.comment(" Burning mobs can throw flaming snowballs? (default: true)")
				.define("snowballSpread", true);
		potionSpread = COMMON_BUILDER.comment(" Burning mobs can throw flaming potions? (default: true)")
				.define("potionSpread", true);
		evokerSpread = COMMON_BUILDER.comment(" Burning mobs can summon flaming evoker fangs? (default: true)")
				.define("evokerSpread", true);

		// playerSpread is checked when a projectile joins and in the melee handler, but not when a
		// burning projectile hits, since that path looks only at the projectile.
		playerSpread = COMMON_BUILDER.comment(" Players can spread fire on attack? (default: false)")
				.define("playerSpread", false);
		unarmedOnlySpread = COMMON_BUILDER.comment(" Only unarmed mobs can spread fire on attack? (default: false)")
				.define("unarmedOnlySpread", false);

		COMMON_BUILDER.pop();

		COMMON_CONFIG = COMMON_BUILDER.build();

		ForgeConfigSpec.Builder CLIENT_BUILDER = new ForgeConfigSpec.Builder();
		CLIENT_BUILDER.comment("Even Better Burning").push("even_better_burning");
		flintAndSteelTooltip = CLIENT_BUILDER.comment(" Does Flint and Steel have tooltip? (default: true)")
				.define("flintAndSteelTooltip", true);
		CLIENT_BUILDER.pop();
		CLIENT_CONFIG = CLIENT_BUILDER.build();
	}
	public static ForgeConfigSpec.IntValue flintAndSteelDuration;
	public static ForgeConfigSpec.IntValue flintAndSteelDurability;
	public static ForgeConfigSpec.IntValue flintAndSteelCooldown;

	public static ForgeConfigSpec.BooleanValue betterFireResistance;
	public static ForgeConfigSpec.BooleanValue burningIsEffect;
	public static ForgeConfigSpec.BooleanValue burningEffectParticles;
	public static ForgeConfigSpec.BooleanValue burningEffectAmbient;

	public static ForgeConfigSpec.BooleanValue useRegionalDifficulty;
	public static ForgeConfigSpec.FloatValue spreadChance;
	public static ForgeConfigSpec.IntValue spreadDuration;
	public static ForgeConfigSpec.BooleanValue arrowSpread;
	public static ForgeConfigSpec.BooleanValue tridentSpread;
	public static ForgeConfigSpec.BooleanValue snowballSpread;
	public static ForgeConfigSpec.BooleanValue potionSpread;
	public static ForgeConfigSpec.BooleanValue evokerSpread;
	public static ForgeConfigSpec.BooleanValue playerSpread;
	public static ForgeConfigSpec.BooleanValue unarmedOnlySpread;

	public static ForgeConfigSpec.BooleanValue flintAndSteelTooltip;
}
