/*
 * Checks the mod through Forge's event flow. load builds the mod once and posts registration, then
 * client setup, recording the Burning holder and the flint-and-steel tooltip just before each
 * post. The small helpers create an entity, post one event on the game bus and return the value or
 * event that the assertions read. Config values and the shift flag are static and shared by every
 * test. For that reason each override goes through with, which restores the old value even when an
 * assertion fails, and the shift flag is cleared before its assertion.
 */
package com.renmelor.even_better_burning;

import static org.junit.jupiter.api.Assertions.*;

import com.renmelor.even_better_burning.config.MyConfig;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Loads the mod once, as Forge does, then posts game events. The server level's effective
 * difficulty of 4 makes every difficulty roll pass.
 */
class EvenBetterBurningTest
{
	static final Level SERVER = new Level(false, 4f);
	/**
	 * Client-side level, used for tooltips and for the client half of the flint-and-steel click.
	 */
	static final Level CLIENT = new Level(true, 4f);
	static final BlockPos POS = new BlockPos(0, 64, 0);
	/**
	 * y = 320 fails the stub level's isLoaded check (-64 <= y < 320), so a hit here lights
	 * nothing.
	 */
	static final BlockPos ABOVE_BUILD_HEIGHT = new BlockPos(0, 320, 0);
	/**
	 * Shared across tests; the tooltip checks only read it, so its wear stays 0.
	 */
	static final ItemStack FLINT_AND_STEEL = new ItemStack(Items.FLINT_AND_STEEL);
	static boolean registeredBeforeEvent;
	static List<String> tooltipBeforeSetup;

	@BeforeAll
	static void load()
	{
		new EvenBetterBurning();
		// Read before RegisterEvent; the first test expects it to be absent.
		registeredBeforeEvent = EvenBetterBurning.BURNING_EFFECT.getHolder().isPresent();
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
		// Taken between registration and client setup and expected empty, so tooltip lines depend
		// on the setup post.
		tooltipBeforeSetup = tooltip(FLINT_AND_STEEL, new Player(CLIENT, POS));
		FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
	}

	/**
	 * Overrides one shared config value for the body only. The finally restores it even when an
	 * assertion throws, and nested calls unwind innermost first.
	 */
	static <T> void with(ForgeConfigSpec.ConfigValue<T> setting, T value, Runnable body)
	{
		T old = setting.get();
		setting.set(value);
		try
		{
			body.run();
		} finally
		{
			setting.set(old);
		}
	}

	static Holder<MobEffect> burning()
	{
		// Valid only after load has posted RegisterEvent.
		return EvenBetterBurning.BURNING_EFFECT.getHolder().get();
	}

	static Mob mob()
	{
		return new Mob(SERVER, POS);
	}

	static <E extends Entity> E onFire(E entity, int ticks)
	{
		entity.setRemainingFireTicks(ticks);
		return entity;
	}

	static <E extends LivingEntity> E holding(E entity, InteractionHand hand, Item item)
	{
		entity.setItemInHand(hand, new ItemStack(item));
		return entity;
	}

	static <E extends LivingEntity> E tick(E entity)
	{
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(entity));
		return entity;
	}

	static int joinFire(Entity entity)
	{
		MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity));
		return entity.getRemainingFireTicks();
	}

	static boolean hurt(LivingEntity victim, Entity direct)
	{
		// Returns the post result, which is true when a handler cancelled the hurt event.
		return MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(victim, new DamageSource(direct)));
	}

	static PlayerInteractEvent.EntityInteractSpecific click(Player player, Entity target)
	{
		PlayerInteractEvent.EntityInteractSpecific event = new PlayerInteractEvent.EntityInteractSpecific(player, target);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	static List<String> tooltip(ItemStack stack, Player player)
	{
		ItemTooltipEvent event = new ItemTooltipEvent(stack, player);
		MinecraftForge.EVENT_BUS.post(event);
		// Plain strings keep formatting codes such as §7, and the tooltip assertions compare those
		// codes.
		return event.getToolTip().stream().map(Component::getString).toList();
	}

	@Test
	void loadingRegistersEffectTooltipAndConfigs()
	{
		assertFalse(registeredBeforeEvent);
		// The registry lookup and the holder must give the very same effect object.
		assertSame(ForgeRegistries.MOB_EFFECTS.getValue("even_better_burning:burning"), burning().value());
		assertEquals(List.of(), tooltipBeforeSetup);
		assertFalse(tooltip(FLINT_AND_STEEL, new Player(CLIENT, POS)).isEmpty());
		assertSame(MyConfig.COMMON_CONFIG, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
		assertSame(MyConfig.CLIENT_CONFIG, ModLoadingContext.get().configs.get(ModConfig.Type.CLIENT));
	}

	@Test
	void burningPlayerShowsBurningEffect()
	{
		Player player = tick(onFire(new Player(SERVER, POS), 100));
		// 100 fire ticks give a Burning instance of 100 ticks with amplifier 0, not ambient and
		// with particles shown. The two settings flip those flags, and 50 fire ticks give 50.
		assertEquals(new MobEffectInstance(burning(), 100, 0, false, true), player.getEffect(burning()));
		with(MyConfig.burningEffectAmbient, true, () -> with(MyConfig.burningEffectParticles, false, () ->
				assertEquals(new MobEffectInstance(burning(), 50, 0, true, false), tick(onFire(player, 50)).getEffect(burning()))));
		player.clearFire();
		// Once the fire is cleared, the next tick removes the effect.
		assertFalse(tick(player).hasEffect(burning()));
		with(MyConfig.burningIsEffect, false, () -> assertFalse(tick(onFire(player, 100)).hasEffect(burning())));
		// Only players get the effect; a burning mob ticks without it.
		assertFalse(tick(onFire(mob(), 100)).hasEffect(burning()));
	}

	@Test
	void fireResistancePutsPlayerOut()
	{
		Player player = onFire(new Player(SERVER, POS), 100);
		player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 600, 0, false, true));
		// With fire resistance, one tick puts the player out and leaves no Burning effect; turning
		// betterFireResistance off keeps the fire.
		assertFalse(tick(player).isOnFire());
		assertFalse(player.hasEffect(burning()));
		with(MyConfig.betterFireResistance, false, () -> assertTrue(tick(onFire(player, 100)).isOnFire()));
	}

	@Test
	void burningOwnerLightsItsProjectile()
	{
		Mob owner = onFire(mob(), 100);
		// With default settings at effective difficulty 4, an owner on 100 fire ticks gives the
		// arrow 160. With regional difficulty off and spreadChance 1, the arrow gets the owner's
		// 100.
		assertEquals(160, joinFire(new AbstractArrow(SERVER, POS, owner)));
		with(MyConfig.useRegionalDifficulty, false, () -> with(MyConfig.spreadChance, 1f, () ->
		{
			AbstractArrow arrow = new AbstractArrow(SERVER, POS, owner);
			assertEquals(100, joinFire(arrow));
			// A lit arrow is tagged. Put out and joined again, it stays at 0 even though its owner
			// still burns and spreadChance is 1.
			assertTrue(arrow.getTags().contains("ebb_spawned"));
			assertEquals(0, joinFire(onFire(arrow, 0)));
			// The arrow gets no fire with an unlit owner, no owner, a burning player owner, a
			// client-side level or arrowSpread off.
			assertEquals(0, joinFire(new AbstractArrow(SERVER, POS, mob())));
			assertEquals(0, joinFire(new AbstractArrow(SERVER, POS, null)));
			assertEquals(0, joinFire(new AbstractArrow(SERVER, POS, onFire(new Player(SERVER, POS), 100))));
			assertEquals(0, joinFire(new AbstractArrow(CLIENT, POS, owner)));
			with(MyConfig.arrowSpread, false, () -> assertEquals(0, joinFire(new AbstractArrow(SERVER, POS, owner))));
		}));
	}

	@Test
	void burningProjectileLightsTarget()
	{
		AbstractArrow arrow = onFire(new AbstractArrow(SERVER, POS, null), 100);
		Mob target = mob();
		hurt(target, arrow);
		// Regional difficulty gives 160 ticks from a 100-tick arrow. Without it, the next hit sets
		// 100, so a hit replaces the count rather than keeping the larger one.
		assertEquals(160, target.getRemainingFireTicks());
		with(MyConfig.useRegionalDifficulty, false, () -> hurt(target, arrow));
		assertEquals(100, target.getRemainingFireTicks());
		Mob outside = new Mob(SERVER, ABOVE_BUILD_HEIGHT);
		hurt(outside, arrow);
		// Above build height the position is not loaded, so the target stays unlit.
		assertFalse(outside.isOnFire());
	}

	@Test
	void burningAttackerLightsVictim()
	{
		Mob attacker = onFire(holding(mob(), InteractionHand.MAIN_HAND, new Item(250)), 60);
		Mob victim = mob();
		Mob spared = mob();
		with(MyConfig.useRegionalDifficulty, false, () ->
		{
			// spreadChance 1 always spreads and 0 never does; neither value cancels the hit.
			with(MyConfig.spreadChance, 1f, () -> assertFalse(hurt(victim, attacker)));
			with(MyConfig.spreadChance, 0f, () -> assertFalse(hurt(spared, attacker)));
		});
		// The victim gets 100 ticks, not the attacker's 60, and the attacker keeps its own fire.
		assertEquals(100, victim.getRemainingFireTicks());
		assertEquals(60, attacker.getRemainingFireTicks());
		assertFalse(spared.isOnFire());
	}

	@Test
	void meleeSpreadExceptionsLeaveTheHitUnlit()
	{
		// Each of these attackers, burning for 60 ticks under default settings, must leave its
		// victim unlit and the hit uncancelled.
		List<LivingEntity> attackers = List.of(new Player(SERVER, POS), new Zombie(SERVER, POS),
				holding(mob(), InteractionHand.MAIN_HAND, new BowItem()),
				holding(mob(), InteractionHand.OFF_HAND, new CrossbowItem()),
				holding(new Drowned(SERVER, POS), InteractionHand.MAIN_HAND, new TridentItem()),
				holding(new Drowned(SERVER, POS), InteractionHand.OFF_HAND, new TridentItem()),
				new SnowGolem(SERVER, POS), new Witch(SERVER, POS));
		for (LivingEntity attacker : attackers)
		{
			Mob victim = mob();
			// The class name labels a failure with the case that lit the victim.
			assertFalse(hurt(victim, onFire(attacker, 60)), attacker.getClass().getSimpleName());
			assertFalse(victim.isOnFire());
		}
		Mob victim = mob();
		Mob armed = onFire(holding(mob(), InteractionHand.MAIN_HAND, new Item(250)), 60);
		// With unarmedOnlySpread on, an armed burning attacker spreads nothing.
		with(MyConfig.unarmedOnlySpread, true, () -> assertFalse(hurt(victim, armed)));
		assertFalse(victim.isOnFire());
	}

	@Test
	void flintAndSteelIgnitesClickedMob()
	{
		Player player = new Player(SERVER, POS);
		ItemStack flintAndSteel = new ItemStack(Items.FLINT_AND_STEEL);
		player.setItemInHand(InteractionHand.MAIN_HAND, flintAndSteel);
		Mob target = mob();
		assertFalse(click(player, target).isCanceled());
		// A server-side click lights the mob for 140 ticks and makes it target the player. It also
		// wears the stack by 2 of its 64 and starts the item's cooldown.
		assertEquals(140, target.getRemainingFireTicks());
		assertSame(player, target.getTarget());
		assertEquals(2, flintAndSteel.getDamageValue());
		assertTrue(player.getCooldowns().isOnCooldown(Items.FLINT_AND_STEEL));

		Player clientPlayer = holding(new Player(CLIENT, POS), InteractionHand.MAIN_HAND, Items.FLINT_AND_STEEL);
		PlayerInteractEvent.EntityInteractSpecific clientClick = click(clientPlayer, new Mob(CLIENT, POS));
		// On the client the click is cancelled with SUCCESS, and nothing else is checked.
		assertTrue(clientClick.isCanceled());
		assertEquals(InteractionResult.SUCCESS, clientClick.getCancellationResult());
	}

	@Test
	void flintAndSteelDoesNothingWhenBarred()
	{
		Player onCooldown = holding(new Player(SERVER, POS), InteractionHand.OFF_HAND, Items.FLINT_AND_STEEL);
		// The off-hand stack is on cooldown, so this player's click must not light the mob.
		onCooldown.getCooldowns().addCooldown(Items.FLINT_AND_STEEL, 20);
		Player crouching = holding(new Player(SERVER, POS), InteractionHand.MAIN_HAND, Items.FLINT_AND_STEEL);
		// Crouching while holding flint and steel also blocks the ignition.
		crouching.setShiftKeyDown(true);
		Player ready = holding(new Player(SERVER, POS), InteractionHand.MAIN_HAND, Items.FLINT_AND_STEEL);
		assertFalse(click(onCooldown, mob()).getTarget().isOnFire());
		assertFalse(click(crouching, mob()).getTarget().isOnFire());
		// A creeper target and a zero duration setting are blocked too.
		assertFalse(click(ready, new Creeper(SERVER, POS)).getTarget().isOnFire());
		with(MyConfig.flintAndSteelDuration, 0, () -> assertFalse(click(ready, mob()).getTarget().isOnFire()));
	}

	@Test
	void flintAndSteelTooltip()
	{
		Player viewer = new Player(CLIENT, POS);
		// Without shift, only the hint line shows.
		assertEquals(List.of("§e[Shift]§7 for info"), tooltip(FLINT_AND_STEEL, viewer));
		Screen.shiftKeyDown = true;
		List<String> withShift = tooltip(FLINT_AND_STEEL, viewer);
		// Cleared before asserting, so a failure cannot leave shift held for later tests.
		Screen.shiftKeyDown = false;
		assertEquals(List.of("§7Right-click to ignite target", "§7At the cost of durability"), withShift);
		with(MyConfig.flintAndSteelTooltip, false, () -> assertEquals(List.of(), tooltip(FLINT_AND_STEEL, viewer)));
		// No lines appear for another item, a null player or a server-side player.
		assertEquals(List.of(), tooltip(new ItemStack(new Item(0)), viewer));
		assertEquals(List.of(), tooltip(FLINT_AND_STEEL, null));
		assertEquals(List.of(), tooltip(FLINT_AND_STEEL, new Player(SERVER, POS)));
	}
}
