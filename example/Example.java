/*
 * Runs the mod once without a game and prints what each step changed. It constructs the mod and
 * posts registration and then client setup on the mod bus. It then plays six short scenarios on
 * Forge's game bus. Each scenario builds entities, posts one event and reads back fire ticks,
 * effects, targets, wear, cooldowns or tooltip lines. The Burning lookup in step 1 needs the
 * registration post, and the tooltip lines in step 6 need client setup, so both mod-bus posts must
 * come first.
 */
import com.renmelor.even_better_burning.EvenBetterBurning;

import java.util.stream.Collectors;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/** Does Forge's and the game's part: loads the mod, then posts one short round of game events. */
public class Example {
    /**
     * Forge's game bus: every scenario event goes here, while registration and client setup go on
     * the mod bus.
     */
    static final EventBus GAME = MinecraftForge.EVENT_BUS;

    public static void main(String[] args) {
        new EvenBetterBurning();
        // Until this post the Burning effect's holder is empty, so the lookup in step 1 depends on
        // it.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        // Must come before step 6, because the test finds the flint-and-steel tooltip empty before
        // client setup.
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        // Server side with effective difficulty 4, which the test relies on to make every
        // difficulty roll pass.
        Level server = new Level(false, 4f);
        BlockPos pos = new BlockPos(0, 64, 0);

        Player player = new Player(server, pos);
        player.setRemainingFireTicks(100);
        // One tick turns the 100 fire ticks into a Burning effect, and the test expects it to last
        // 100 ticks.
        GAME.post(new LivingEvent.LivingTickEvent(player));
        System.out.println("1. burning player: Burning for "
                + player.getEffect(EvenBetterBurning.BURNING_EFFECT.getHolder().get()).duration() + " ticks");

        Mob archer = new Mob(server, pos);
        archer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new BowItem()));
        archer.setRemainingFireTicks(100);
        AbstractArrow arrow = new AbstractArrow(server, pos, archer);
        // The arrow takes fire from its burning owner as it joins; with default settings the test
        // expects 160 ticks.
        GAME.post(new EntityJoinLevelEvent(arrow));
        System.out.println("2. burning archer's arrow: " + arrow.getRemainingFireTicks() + " fire ticks");

        Zombie zombie = new Zombie(server, pos);
        GAME.post(new LivingHurtEvent(zombie, new DamageSource(arrow)));
        System.out.println("3. zombie hit by it: " + zombie.getRemainingFireTicks() + " fire ticks");

        Mob attacker = new Mob(server, pos);
        Mob victim = new Mob(server, pos);
        // A plain item rather than a bow, crossbow or trident, so the burning attacker's hit may
        // spread fire.
        attacker.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new Item(250)));
        attacker.setRemainingFireTicks(60);
        // post returns whether a handler cancelled the hit, and the test expects false.
        boolean cancelled = GAME.post(new LivingHurtEvent(victim, new DamageSource(attacker)));
        System.out.println("4. burning swordsman's hit: victim " + victim.getRemainingFireTicks() + " fire ticks, attacker "
                + attacker.getRemainingFireTicks() + ", cancelled " + cancelled);

        Mob mob = new Mob(server, pos);
        // Kept in a variable so its wear can be read after the click.
        ItemStack flintAndSteel = new ItemStack(Items.FLINT_AND_STEEL);
        player.setItemInHand(InteractionHand.MAIN_HAND, flintAndSteel);
        GAME.post(new PlayerInteractEvent.EntityInteractSpecific(player, mob));
        System.out.println("5. flint and steel on a mob: " + mob.getRemainingFireTicks() + " fire ticks, targets the player "
                + (mob.getTarget() == player) + ", wear " + flintAndSteel.getDamageValue()
                + ", on cooldown " + player.getCooldowns().isOnCooldown(Items.FLINT_AND_STEEL));

        // Tooltips need a client-side player; the test gets no lines for a server-side one.
        Player viewer = new Player(new Level(true, 4f), pos);
        String plain = tooltip(viewer);
        // Static and never reset here, so the second call sees shift held.
        Screen.shiftKeyDown = true;
        System.out.println("6. flint and steel's tooltip: " + plain + " | with shift: " + tooltip(viewer));
    }

    static String tooltip(Player viewer) {
        ItemTooltipEvent event = new ItemTooltipEvent(new ItemStack(Items.FLINT_AND_STEEL), viewer);
        GAME.post(event);
        return event.getToolTip().stream().map(Component::getString).collect(Collectors.joining(" / "));
    }
}
