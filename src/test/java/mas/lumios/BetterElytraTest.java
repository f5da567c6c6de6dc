/*
 * Drives the BetterElytra plug-in end to end on a stub CraftServer. Before each test a fresh
 * server loads the plug-in and adds the player Steve, and the tests then dispatch commands, fire
 * interact and sneak events, and advance ticks. The server records each message, title, action
 * bar, sound, particle, explosion and death as a text line in its list shown, and most checks
 * count those lines or compare them exactly. Heat and charge are seeded and read through the
 * static maps HeatMan.overHeat and LaunchPlayer.chargeupTime. Most tests first equip the elytra
 * from /betterelytra, because the plug-in ignores items without their expected names.
 */
package mas.lumios;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import mas.lumios.heatManager.HeatMan;
import mas.lumios.launch.LaunchPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Slime;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.util.Vector;
import org.junit.Before;
import org.junit.Test;

public class BetterElytraTest {

	private CraftServer server;
	private CraftPlayer p;

	@Before
	public void start() throws Exception {
		server = new CraftServer();
		server.loadPlugin();
		p = server.addPlayer("Steve");
	}

	// Wears the elytra that /betterelytra gives
	private void wearSuperElytra() {
		// The command's elytra is read from inventory slot 0, so the main hand is emptied before
		// the command and again after it, leaving the hand free for a test's item.
		p.getInventory().setItemInMainHand(null);
		server.dispatchCommand(p, "betterelytra");
		p.getInventory().setChestplate(p.getInventory().getContents()[0]);
		p.getInventory().setItemInMainHand(null);
	}

	/**
	 * Sets up what the flight features check: the named elytra worn, gliding on, and the given
	 * item in the main hand (null for an empty hand).
	 */
	private void fly(ItemStack hand) {
		wearSuperElytra();
		p.setGliding(true);
		p.getInventory().setItemInMainHand(hand);
	}

	private PlayerInteractEvent click(Action action) {
		PlayerInteractEvent e = new PlayerInteractEvent(p, action);
		server.getPluginManager().callEvent(e);
		return e;
	}

	// Holds sneak for the ticks given, lets go, and gives the launch's upward speed
	private double charge(int ticks) {
		// Velocity is zeroed so the result comes only from this launch. In the tests, 19 ticks
		// give 0, 25 or 39 give 1, 40 give 2, 60 give 3 and 80 give 4.
		p.setVelocity(new Vector(0, 0, 0));
		server.getPluginManager().callEvent(new PlayerToggleSneakEvent(p, true));
		p.setSneaking(true);
		server.tick(ticks);
		server.getPluginManager().callEvent(new PlayerToggleSneakEvent(p, false));
		p.setSneaking(false);
		server.tick(1);
		return p.getVelocity().getY();
	}

	/**
	 * An unknown name fails the test instead of returning null.
	 */
	private ShapedRecipe recipe(String name) {
		for (Iterator<Recipe> it = server.recipeIterator(); it.hasNext();) {
			Recipe recipe = it.next();
			if (recipe.getResult().getItemMeta().getDisplayName().equals(ChatColor.YELLOW + name))
				return (ShapedRecipe) recipe;
		}
		throw new AssertionError("no recipe for " + name);
	}

	/**
	 * Both recipes use a plus shape: ingredient 1 on the four edge slots and ingredient 2 in the
	 * centre.
	 */
	private void assertRecipe(ShapedRecipe recipe, Material result, int amount, Material one, Material two) {
		assertArrayEquals(new String[] { " 1 ", "121", " 1 " }, recipe.getShape());
		assertEquals(one, recipe.getIngredientMap().get('1').getType());
		assertEquals(two, recipe.getIngredientMap().get('2').getType());
		assertEquals(result, recipe.getResult().getType());
		assertEquals(amount, recipe.getResult().getAmount());
	}

	private List<Entity> others() {
		List<Entity> others = p.getWorld().getEntities();
		others.remove(p);
		return others;
	}

	private long count(String line) {
		return server.shown.stream().filter(line::equals).count();
	}

	private String last() {
		return server.shown.get(server.shown.size() - 1);
	}

	/**
	 * Unboxing throws a NullPointerException when the player has no entry, so a test that expects
	 * the entry gone checks containsKey instead.
	 */
	private int heat() {
		return HeatMan.overHeat.get(p);
	}

	private Material mainHand() {
		return p.getInventory().getItemInMainHand().getType();
	}

	@Test
	public void startAndStop() throws Exception {
		List<String> log = new ArrayList<>();
		// The handler is added before the server is built, so it catches the enable message at
		// index 0; the disable message follows at index 1.
		Logger.getLogger("BetterElytra").addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		server = new CraftServer();
		server.loadPlugin();
		p = server.addPlayer("Steve");
		assertEquals(Arrays.asList("BetterElytra has been enabled! [Version 1.0]"), log);
		assertNotNull(server.getPluginCommand("betterelytra"));
		assertNotNull(recipe("Elytra Fuel"));
		assertNotNull(recipe("Explosive Slime"));
		wearSuperElytra();
		HeatMan.overHeat.put(p, 30);
		// Three action-bar lines in 21 ticks fit a heat display every 10 ticks that starts on the
		// first tick.
		server.tick(21);
		assertEquals(3, server.shown.stream().filter(line -> line.startsWith("actionbar")).count());
		server.disablePlugins();
		assertEquals("BetterElytra has been disabled!", log.get(1));
		// After disabling, 20 more ticks must add no line, so nothing the plug-in scheduled still
		// prints.
		int shown = server.shown.size();
		server.tick(20);
		assertEquals(shown, server.shown.size());
	}

	@Test
	public void commandGivesSuperElytra() {
		assertTrue(server.dispatchCommand(p, "betterelytra"));
		ItemStack given = p.getInventory().getContents()[0];
		assertEquals(ELYTRA, given.getType());
		assertEquals(ChatColor.YELLOW + "Super Elytra", given.getItemMeta().getDisplayName());
		assertTrue(last().startsWith("message Steve: "));
	}

	@Test
	public void consoleGetsNoElytra() {
		server.dispatchCommand(server.getConsoleSender(), "betterelytra");
		assertEquals(1, server.shown.size());
		assertTrue(last().startsWith("message CONSOLE: ") && last().contains("Only players"));
	}

	@Test
	public void fuelRecipe() {
		assertRecipe(recipe("Elytra Fuel"), FIREWORK, 3, COAL, FIREBALL);
	}

	@Test
	public void explosiveSlimeRecipe() {
		assertRecipe(recipe("Explosive Slime"), SLIME_BALL, 4, SLIME_BALL, TNT);
	}

	@Test
	public void fuelBoostWithFlameTrail() {
		// getResult returns a copy each time, so the test keeps one stack and watches it: one
		// boost takes it from 3 to 2, and using the last item empties the hand.
		ItemStack fuel = recipe("Elytra Fuel").getResult();
		fly(fuel);
		click(Action.RIGHT_CLICK_AIR);
		assertEquals(5, p.getVelocity().getZ(), 1e-9);
		assertEquals(2, fuel.getAmount());
		assertEquals(1, count("sound Steve: ENTITY_FIREWORK_LAUNCH"));
		fuel.setAmount(1);
		click(Action.RIGHT_CLICK_AIR);
		assertEquals(AIR, mainHand());
		server.tick(110);
		// Each side of the trail shows 100 flames, at x 1.5 and x -0.5, one block either side of
		// the player at x 0.5.
		assertEquals(100, count("particle FLAME 1 at 1.5 1.0 0.5"));
		assertEquals(100, count("particle FLAME 1 at -0.5 1.0 0.5"));
	}

	@Test
	public void fuelBoostsOnlyInAirWhileGliding() {
		ItemStack fuel = recipe("Elytra Fuel").getResult();
		fly(fuel);
		// Clicking a block is cancelled, and without gliding a click in the air uses no fuel and
		// gives no boost.
		assertTrue(click(Action.RIGHT_CLICK_BLOCK).isCancelled());
		p.setGliding(false);
		click(Action.RIGHT_CLICK_AIR);
		server.tick(5);
		assertEquals(0, p.getVelocity().getZ(), 0);
		assertEquals(3, fuel.getAmount());
		assertFalse(server.shown.stream().anyMatch(line -> line.contains("FLAME") || line.contains("SOUND")));
	}

	@Test
	public void chargedTakeOff() {
		wearSuperElytra();
		// A 25-tick charge gives 1 up and 3 forward, with one harp note and one spark per charged
		// tick.
		assertEquals(1, charge(25), 0);
		assertEquals(3, p.getVelocity().getZ(), 1e-9);
		assertEquals(25, count("sound Steve: BLOCK_NOTE_HARP"));
		assertEquals(25, count("particle FIREWORKS_SPARK 1 at 1.5 1.3 0.5"));
		assertEquals(1, count("title Steve:  | " + ChatColor.GREEN + "|" + ChatColor.RED + "|||||"));
		assertEquals(1, count("title Steve:  | " + ChatColor.GREEN + "||" + ChatColor.RED + "||||"));
		assertEquals(1, count("sound Steve: ENTITY_FIREWORK_LAUNCH"));
		// Gliding is still off 9 ticks after release and is back on at 10.
		server.tick(8);
		assertFalse(p.isGliding());
		server.tick(1);
		assertTrue(p.isGliding());
	}

	@Test
	public void takeOffReleasedEarlyIsCancelled() {
		wearSuperElytra();
		assertEquals(0, charge(19), 0);
		assertEquals("title Steve:  | " + ChatColor.DARK_RED + "Charge Up Cancled", last());
		assertEquals(0, count("sound Steve: ENTITY_FIREWORK_LAUNCH"));
	}

	@Test
	public void launchHeightByCharge() {
		wearSuperElytra();
		assertEquals(1, charge(39), 0);
		assertEquals(2, charge(40), 0);
		assertEquals(3, charge(60), 0);
		assertEquals(4, charge(80), 0);
		// Two blocks higher, the same 25-tick charge gives no launch.
		p.teleport(p.getLocation().add(0, 2, 0));
		assertEquals(0, charge(25), 0);
		// A stored charge of 141 ticks gives 5, not the 7 that one step per 20 ticks would give.
		LaunchPlayer.chargeupTime.put(p, 141);
		assertEquals(5, charge(0), 0);
	}

	@Test
	public void heatCoolsDown() {
		wearSuperElytra();
		HeatMan.overHeat.put(p, 2);
		server.tick(30);
		// substring(17, 29) drops the 17 characters of "actionbar Steve: " and keeps the 12 of
		// "Heat: 2 / 40". Heat falls by 1 per display, and the entry is gone once heat reaches 0.
		assertEquals(Arrays.asList("Heat: 2 / 40", "Heat: 1 / 40", "Heat: 0 / 40"), server.shown.stream()
				.filter(line -> line.startsWith("actionbar Steve: ")).map(line -> line.substring(17, 29)).collect(Collectors.toList()));
		assertTrue(last().endsWith("(green)"));
		assertFalse(HeatMan.overHeat.containsKey(p));
	}

	@Test
	public void heatChangesByBlock() {
		wearSuperElytra();
		// Each case is {block y, block, heat after 10 ticks from 20}. Water and lava sit at the
		// player's level and the others beneath. Bedrock gives the plain drop to 19.
		Object[][] cases = { { 1, STATIONARY_WATER, 14 }, { 1, STATIONARY_LAVA, 29 }, { 0, ICE, 9 }, { 0, PACKED_ICE, 4 },
				{ 0, PRISMARINE, 16 }, { 0, SNOW_BLOCK, 14 }, { 0, MAGMA, 21 }, { 0, BEDROCK, 19 } };
		for (Object[] c : cases) {
			Block block = p.getWorld().getBlockAt(0, (int) c[0], 0);
			block.setType((Material) c[1]);
			HeatMan.overHeat.put(p, 20);
			server.tick(10);
			assertEquals(c[1].toString(), c[2], heat());
			// Resetting the block to air keeps one case from affecting the next.
			block.setType(AIR);
		}
		// Packed ice working on 3 heat stops at 0 instead of going negative.
		p.getWorld().getBlockAt(0, 0, 0).setType(PACKED_ICE);
		HeatMan.overHeat.put(p, 3);
		server.tick(10);
		assertEquals(0, heat());
	}

	@Test
	public void overHeatHurtsAndWarns() {
		wearSuperElytra();
		// At 40 heat, ten ticks cost 2 health, set 20 fire ticks, warn once and cool to 39. At 39,
		// the next ten ticks cost nothing.
		HeatMan.overHeat.put(p, 40);
		server.tick(10);
		assertEquals(18, p.getHealth(), 0);
		assertEquals(1, count("title Steve:  | " + ChatColor.DARK_RED + "Warning: Elytra Over Heat"));
		assertEquals(20, p.getFireTicks());
		assertEquals(39, heat());
		server.tick(10);
		assertEquals(18, p.getHealth(), 0);
	}

	@Test
	public void coolingByHand() {
		// Ice takes 30 heat (35 to 5), clears the fire and uses one of the two.
		fly(new ItemStack(ICE, 2));
		HeatMan.overHeat.put(p, 35);
		p.setFireTicks(100);
		click(Action.RIGHT_CLICK_AIR);
		assertEquals(5, heat());
		assertEquals(0, p.getFireTicks());
		assertEquals(1, p.getInventory().getItemInMainHand().getAmount());
	}

	@Test
	public void coolingWithEachItem() {
		// Each case is {item, heat left from 50, item left in hand}: packed ice takes 40, snow 10,
		// a water bucket 20 (leaving a bucket), and ice 30.
		Object[][] cases = { { PACKED_ICE, 10, AIR }, { SNOW_BLOCK, 40, AIR }, { WATER_BUCKET, 30, BUCKET }, { ICE, 20, AIR } };
		fly(null);
		for (Object[] c : cases) {
			p.getInventory().setItemInMainHand(new ItemStack((Material) c[0]));
			HeatMan.overHeat.put(p, 50);
			click(Action.RIGHT_CLICK_AIR);
			assertEquals(c[1], heat());
			assertEquals(c[2], mainHand());
		}
		p.getInventory().setItemInMainHand(new ItemStack(ICE));
		HeatMan.overHeat.put(p, 5);
		click(Action.RIGHT_CLICK_AIR);
		assertEquals(0, heat());
	}

	@Test
	public void coolingFromOffHand() {
		fly(null);
		p.getInventory().setItemInOffHand(new ItemStack(PACKED_ICE));
		// The off-hand packed ice is used on the heat tick: 42 minus 40 minus the usual 1 leaves
		// 1, with no damage.
		HeatMan.overHeat.put(p, 42);
		p.setHealth(10);
		server.tick(10);
		assertEquals(1, heat());
		assertEquals(AIR, p.getInventory().getItemInOffHand().getType());
		assertEquals(10, p.getHealth(), 0);
		assertEquals(1, count("sound Steve: ENTITY_GUARDIAN_ATTACK"));
		assertEquals(1, count("particle SNOW_SHOVEL 300 at 0.5 2.6 0.5"));
		p.getInventory().setItemInOffHand(new ItemStack(SNOW_BLOCK, 2));
		// 39 plus lava's 9 minus the snow block's 10 gives 38, and one of the two snow blocks is
		// used.
		p.getWorld().getBlockAt(0, 1, 0).setType(STATIONARY_LAVA);
		HeatMan.overHeat.put(p, 39);
		p.setHealth(19);
		server.tick(10);
		assertEquals(38, heat());
		assertEquals(1, p.getInventory().getItemInOffHand().getAmount());
		assertEquals(20, p.getHealth(), 0);
		// With no cooling item, 42 heat costs 2 health.
		p.getInventory().setItemInOffHand(null);
		HeatMan.overHeat.put(p, 42);
		server.tick(10);
		assertEquals(18, p.getHealth(), 0);
		assertEquals(2, count("sound Steve: ENTITY_GUARDIAN_ATTACK"));
	}

	@Test
	public void arrowVolley() {
		// One arrow becomes 10 arrows over 9 ticks and adds 5 heat. Two arrows are left 68 ticks
		// after the click and none at 69.
		fly(new ItemStack(ARROW));
		click(Action.LEFT_CLICK_AIR);
		assertEquals(AIR, mainHand());
		server.tick(9);
		assertEquals(10, others().stream().filter(e -> e instanceof Arrow).count());
		assertEquals(3, others().get(0).getVelocity().getZ(), 1e-9);
		assertEquals(5, heat());
		assertEquals("actionbar Steve: Heat: 5 / 40 (red)", last());
		server.tick(59);
		assertEquals(2, others().size());
		server.tick(1);
		assertEquals(0, others().size());
	}

	@Test
	public void fireChargeVolley() {
		fly(new ItemStack(FIREBALL));
		click(Action.LEFT_CLICK_AIR);
		server.tick(9);
		assertEquals(10, others().stream().filter(e -> e instanceof Fireball).count());
		assertEquals(3, others().get(0).getVelocity().getZ(), 1e-9);
		assertEquals(10, heat());
		assertEquals("actionbar Steve: Heat: 10 / 40 (red)", last());
	}

	@Test
	public void explosiveSlime() {
		ItemStack slime = recipe("Explosive Slime").getResult();
		// The stand is spawned first, so others() puts the stand at index 0 and a slime at index
		// 1.
		Entity stand = p.getWorld().spawnEntity(p.getLocation(), EntityType.ARMOR_STAND);
		fly(slime);
		click(Action.LEFT_CLICK_AIR);
		server.tick(1);
		assertEquals(3, slime.getAmount());
		assertEquals(2, others().stream().filter(e -> e instanceof Slime).count());
		assertEquals(5, others().get(1).getVelocity().getZ(), 1e-9);
		assertEquals(10, heat());
		assertEquals("actionbar Steve: Heat: 10 / 40 (red)", last());
		server.tick(20);
		// The slimes burst one block either side of the player, and only the stand remains.
		assertEquals(1, count("explosion 0.0 at 1.5 1.0 0.5"));
		assertEquals(1, count("particle EXPLOSION_HUGE 1 at -0.5 1.0 0.5"));
		assertEquals(Arrays.asList(stand), others());
		assertEquals(20, ((ArmorStand) stand).getHealth(), 0);
		assertEquals(10, p.getHealth(), 0);
	}

	@Test
	public void itemsWithoutTheirNameAreIgnored() {
		// Both a nameless elytra and one named "Other Elytra" disable everything: no launch,
		// boost, cooling or volley, and no heat change over 10 ticks.
		for (String name : new String[] { null, "Other Elytra" }) {
			ItemStack elytra = new ItemStack(ELYTRA);
			ItemConfiguration.nameItem(elytra, name);
			p.getInventory().setChestplate(elytra);
			HeatMan.overHeat.put(p, 20);
			assertEquals(0, charge(25), 0);
			p.setGliding(true);
			for (ItemStack hand : new ItemStack[] { recipe("Elytra Fuel").getResult(), new ItemStack(ICE) }) {
				p.getInventory().setItemInMainHand(hand);
				click(Action.RIGHT_CLICK_AIR);
			}
			for (ItemStack ammo : new ItemStack[] { new ItemStack(ARROW), new ItemStack(FIREBALL), recipe("Explosive Slime").getResult() }) {
				p.getInventory().setItemInMainHand(ammo);
				click(Action.LEFT_CLICK_AIR);
			}
			server.tick(10);
			assertEquals(20, heat());
			assertEquals(0, p.getVelocity().getZ(), 0);
			assertEquals(Arrays.asList(), others());
		}
		fly(null);
		// A plain firework or slime ball named "Other" does nothing even with the proper elytra,
		// and no title or action bar ever appears.
		for (Material plain : new Material[] { FIREWORK, SLIME_BALL }) {
			ItemStack item = new ItemStack(plain);
			ItemConfiguration.nameItem(item, "Other");
			p.getInventory().setItemInMainHand(item);
			click(Action.RIGHT_CLICK_AIR);
			click(Action.LEFT_CLICK_AIR);
		}
		server.tick(1);
		assertEquals(0, p.getVelocity().getZ(), 0);
		assertEquals(Arrays.asList(), others());
		assertFalse(server.shown.stream().anyMatch(line -> line.startsWith("title") || line.startsWith("actionbar")));
	}

	@Test
	public void overHeatDeath() {
		wearSuperElytra();
		// At 45 heat a fatal hit adds a power-2 explosion at the player's position and replaces
		// the death message. heat() returning 0 shows the entry is kept at 0, not removed.
		HeatMan.overHeat.put(p, 45);
		p.damage(20);
		assertEquals("explosion 2.0 at 0.5 1.0 0.5", server.shown.get(server.shown.size() - 2));
		assertEquals("death Steve failed to handle the heat", last());
		assertEquals(0, heat());
	}

	@Test
	public void deathUnderFortyHeatKeepsMessage() {
		// With heat at 39 and no elytra worn, the death keeps its default message and shows no
		// explosion, yet heat is still set to 0.
		HeatMan.overHeat.put(p, 39);
		p.damage(20);
		assertEquals(Arrays.asList("death Steve died"), server.shown);
		assertEquals(0, heat());
	}
}
