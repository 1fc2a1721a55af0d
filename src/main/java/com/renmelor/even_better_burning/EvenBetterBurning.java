/*
 * Adds fire-spread and burning-display behaviour through Forge events, all steered by the static
 * MyConfig values. A Burning mob effect is registered and mirrored onto each burning player every
 * tick. Projectiles launched by a burning living owner may be set alight when they join the level.
 * Each hurt event may then ignite the victim when the direct attacker is a burning projectile or a
 * burning melee attacker. When useRegionalDifficulty is on, chance and duration come from
 * effective difficulty instead of spreadChance and spreadDuration.
 */
package com.renmelor.even_better_burning;

import com.renmelor.even_better_burning.config.MyConfig;
import com.renmelor.even_better_burning.effects.BurningEffect;
import com.renmelor.even_better_burning.events.ModClientEvents;
import com.renmelor.even_better_burning.events.ModTooltipEvents;

import java.util.Random;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("even_better_burning")
public class EvenBetterBurning
{
	/**
	 * BURNING_EFFECT resolves only after this register is attached to the mod event bus in the
	 * constructor, so its holder must not be read before registration.
	 */
	public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(
			ForgeRegistries.MOB_EFFECTS, "even_better_burning");

	public static final RegistryObject<MobEffect> BURNING_EFFECT = EFFECTS.register("burning", BurningEffect::new);

	public EvenBetterBurning()
	{
		EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
		// Both hurt handlers receive every LivingHurtEvent and split the work by whether the
		// direct attacker is a living entity.
		MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);
		MinecraftForge.EVENT_BUS.addListener(this::onEntityJoinWorld);
		MinecraftForge.EVENT_BUS.addListener(this::onLivingAttack);
		MinecraftForge.EVENT_BUS.addListener(this::onProjectileHurt);
		MinecraftForge.EVENT_BUS.register(ModClientEvents.class);
		// Tooltip handlers are added only once client setup fires, so a dedicated server never
		// registers them.
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::doClientStuff);

		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MyConfig.COMMON_CONFIG);
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, MyConfig.CLIENT_CONFIG);

	}

	private void doClientStuff(final FMLClientSetupEvent event)
	{
		MinecraftForge.EVENT_BUS.register(ModTooltipEvents.class);
	}

	@SubscribeEvent
	public void onLivingTick(LivingEvent.LivingTickEvent event)
	{
		if (event.getEntity() instanceof Player)
		{
			Player player = (Player) event.getEntity();
			if (player.isOnFire())
			{
				// clearFire drops the remaining fire ticks, so the effect block below is skipped
				// and the next tick's not-burning branch removes the effect.
				if (player.hasEffect(MobEffects.FIRE_RESISTANCE) && MyConfig.betterFireResistance.get())
				{
					player.clearFire();
				}
				if (player.getRemainingFireTicks() > 1 && MyConfig.burningIsEffect.get())
				{
					// Removing before re-adding resets the shown duration each tick to the current
					// fire countdown, e.g. 140 remaining fire ticks display as a 7-second effect.
					player.removeEffect(BURNING_EFFECT.getHolder().get());
					player.addEffect(new MobEffectInstance(BURNING_EFFECT.getHolder().get(), player.getRemainingFireTicks(), 0,
							MyConfig.burningEffectAmbient.get(), MyConfig.burningEffectParticles.get()));
				}
			} else
			{
				player.removeEffect(BURNING_EFFECT.getHolder().get());
			}
		}
	}

	/**
	 * Each entity is marked once, and a projectile gets fire ticks of its own when its burning
	 * living owner passes the spread roll.
	 */
	private void onEntityJoinWorld(EntityJoinLevelEvent event)
	{
		// test if onserver
		if (event.getEntity().getCommandSenderWorld().isClientSide)
		{
			return;
		}
		// test if already spawned Tag "ebb_spawned" on entity
		else if (event.getEntity().getTags().contains("ebb_spawned"))
		{
			return;
		} else
		{
			// The tag is added before the type test, so every server-side entity is marked, and an
			// entity that joins a level again carries the tag and is not rolled twice.
			event.getEntity().addTag("ebb_spawned");
			if (event.getEntity() instanceof AbstractArrow ||
					event.getEntity() instanceof ThrownTrident ||
					event.getEntity() instanceof ThrowableItemProjectile ||
					event.getEntity() instanceof ThrownPotion ||
					event.getEntity() instanceof EvokerFangs)
			{
				Entity source;
				Entity projectile = event.getEntity();
				// The first matching branch wins; ThrownTrident extends AbstractArrow and
				// ThrownPotion extends ThrowableItemProjectile, so tridents follow arrowSpread and
				// potions follow snowballSpread unless those toggles are off.
				if (MyConfig.arrowSpread.get() && event.getEntity() instanceof AbstractArrow)
				{
					source = ((AbstractArrow) projectile).getOwner();
				} else if (MyConfig.tridentSpread.get() && event.getEntity() instanceof ThrownTrident)
				{
					source = ((ThrownTrident) projectile).getOwner();
				} else if (MyConfig.snowballSpread.get() && event.getEntity() instanceof ThrowableItemProjectile)
				{
					source = ((ThrowableItemProjectile) projectile).getOwner();
				} else if (MyConfig.potionSpread.get() && event.getEntity() instanceof ThrownPotion)
				{
					source = ((ThrownPotion) projectile).getOwner();
				} else if (MyConfig.evokerSpread.get() && event.getEntity() instanceof EvokerFangs)
				{
					source = ((EvokerFangs) projectile).getOwner();
				} else
				{
					return;
				}

				// if the owner is a player and player spread is disabled, return
				if (!MyConfig.playerSpread.get() && source instanceof Player)
				{
					return;
				}
				if (source instanceof LivingEntity && source.isOnFire())
				{
					if (MyConfig.useRegionalDifficulty.get())
					{
						Level world = source.getCommandSenderWorld();
						DifficultyInstance difficulty = world.getCurrentDifficultyAt(source.blockPosition());
						float regionalDifficulty = difficulty.getEffectiveDifficulty();
						// Difficulty is read at the owner's position; at 2.0 the chance is 0.6 and
						// the duration 20 * (int) 4.0 = 80 ticks, and at 3.34 or more the roll
						// always passes.
						if (new Random().nextFloat() < regionalDifficulty * 0.3f)
						{
							projectile.setRemainingFireTicks(20 * (int) (regionalDifficulty * 2f));
						}
					} else
					{
						// spreadDuration is in seconds; the defaults give a 0.3 chance of 100
						// ticks, and a chance of 1.0 always passes because nextFloat stays below
						// 1.
						if (new Random().nextFloat() < MyConfig.spreadChance.get())
						{
							projectile.setRemainingFireTicks(20 * MyConfig.spreadDuration.get());
						}
					}
				}
			}
		}
	}


	/**
	 * Sets the victim on fire whenever the non-living entity that directly dealt the hit is burning.
	 * Unlike the melee path, there is no chance roll, so a burning projectile always ignites the target.
	 */
	private void onProjectileHurt(LivingHurtEvent event)
	{
		if (event.getEntity() == null)
		{
			return;
		}
		else if (event.getEntity().getCommandSenderWorld() == null)
		{
			return;
		}
		else if (event.getSource().getDirectEntity() == null)
		{
			return;
		}
		else if (event.getSource().getDirectEntity().getCommandSenderWorld() == null)
		{
			return;
		}
		else
		{
			LivingEntity target = event.getEntity();
			if (!target.getCommandSenderWorld().isLoaded(target.blockPosition()))
			{
				return;
			}
			// A projectile lit in onEntityJoinWorld lands here; living attackers are left to
			// onLivingAttack.
			if (!(event.getSource().getDirectEntity() instanceof LivingEntity) && event.getSource().getDirectEntity().isOnFire())
			{
				if (MyConfig.useRegionalDifficulty.get())
				{

					// Difficulty is read at the target's position here, not the attacker's; 1.5
					// gives 20 * (int) 3.0 = 60 ticks.
					Level world = target.getCommandSenderWorld();
					DifficultyInstance difficulty = world.getCurrentDifficultyAt(target.blockPosition());
					float regionalDifficulty = difficulty.getEffectiveDifficulty();
					target.setRemainingFireTicks(20 * (int) (regionalDifficulty * 2f));
				} else
				{

					target.setRemainingFireTicks(20 * MyConfig.spreadDuration.get());
				}
			}
		}
	}

	/**
	 * When the direct attacker is a burning living entity that passes every exclusion below, the
	 * victim may be ignited with the same roll as projectiles, using difficulty at the attacker's
	 * block.
	 */
	@SubscribeEvent
	public void onLivingAttack(LivingHurtEvent event)
	{
		// if on client, return
		if (event.getEntity().getCommandSenderWorld().isClientSide)
		{
			return;
		}
		Entity sourceEntity = event.getSource().getDirectEntity();
		if (sourceEntity == null)
		{
			return;
		}
		else if (sourceEntity.getCommandSenderWorld() == null)
		{
			return;
		}
		else if (!sourceEntity.getCommandSenderWorld().isLoaded(sourceEntity.blockPosition()))
		{
			// Regional difficulty is looked up at the attacker's block next, even for hits later
			// excluded, so that position must be loaded.
			return;
		}
		else
		{
			Level world = sourceEntity.getCommandSenderWorld();
			DifficultyInstance difficulty = world.getCurrentDifficultyAt(sourceEntity.blockPosition());
			float regionalDifficulty = difficulty.getEffectiveDifficulty();
			if (sourceEntity instanceof LivingEntity && sourceEntity.isOnFire())
			{
				LivingEntity livingEntity = (LivingEntity) sourceEntity;

				// Exclusions run in order and any match ends the handler; with unarmedOnlySpread
				// on, any main-hand item blocks spread.
				if (MyConfig.unarmedOnlySpread.get() && !livingEntity.getItemInHand(InteractionHand.MAIN_HAND).isEmpty())
				{
					return;
				} else if (!MyConfig.playerSpread.get() && livingEntity instanceof Player)
				{
					return;
				} else if (livingEntity instanceof Zombie && livingEntity.getItemInHand(InteractionHand.MAIN_HAND).isEmpty())
				{
					return;
				} else if (livingEntity.getItemInHand(InteractionHand.MAIN_HAND).getItem() instanceof BowItem ||
						livingEntity.getItemInHand(InteractionHand.MAIN_HAND).getItem() instanceof CrossbowItem)
				{
					return;
				} else if (livingEntity.getItemInHand(InteractionHand.OFF_HAND).getItem() instanceof BowItem ||
						livingEntity.getItemInHand(InteractionHand.OFF_HAND).getItem() instanceof CrossbowItem)
				{
					return;
				} else if (livingEntity instanceof Drowned && livingEntity.getItemInHand(InteractionHand.MAIN_HAND).getItem() instanceof TridentItem)
				{
					return;
				} else if (livingEntity instanceof Drowned && livingEntity.getItemInHand(InteractionHand.OFF_HAND).getItem() instanceof TridentItem)
				{
					return;
				} else if (livingEntity instanceof SnowGolem)
				{
					return;
				} else if (livingEntity instanceof Witch)
				{
					return;
				} else
				{
					// The ignition lands on the victim, not on the burning attacker.
					if (MyConfig.useRegionalDifficulty.get())
					{
						if (new Random().nextFloat() < regionalDifficulty * 0.3f)
						{
							event.getEntity().setRemainingFireTicks(20 * (int) (regionalDifficulty * 2f));
						}
					} else
					{
						if (new Random().nextFloat() < MyConfig.spreadChance.get())
						{
							event.getEntity().setRemainingFireTicks(20 * MyConfig.spreadDuration.get());
						}
					}
				}
			}
		}
	}
}
