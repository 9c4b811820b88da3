/*
 * Checks commands that change a player's or a world's state by running console lines and reading
 * the results back from the player, the world, the printed text or the player's saved data file.
 * protectionPrevents also exercises BlockListener, reloading the config through configure between
 * its two runs.
 */
package com.talbelor.jcommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.junit.Test;

public class PlayerStateTest extends ServerTestBase {

	@Test
	public void flyTogglesAndIsStored() throws Exception {
		run("join Bob", "op Bob", "Bob: /fly");
		// Flight is both set on the player and saved as fly in the data file, and the second /fly
		// clears both.
		assertTrue(player("Bob").isFlying() && data("Bob").getBoolean("fly"));
		String out = run("Bob: /fly");
		assertTrue(out, out.contains("[to Bob] You cannot fly now."));
		assertFalse(player("Bob").isFlying() || data("Bob").getBoolean("fly"));
	}

	@Test
	public void gameModes() throws Exception {
		run("join Bob", "op Bob", "Bob: /gm 1");
		assertEquals(GameMode.CREATIVE, player("Bob").getGameMode());
		run("Bob: /adventure");
		assertEquals(GameMode.ADVENTURE, player("Bob").getGameMode());
		// The console names the player and uses the letter form c for creative.
		String out = run("gm c Bob");
		assertTrue(out, out.contains("Bob's game mode is now creative."));
		run("Bob: /survival");
		assertEquals(GameMode.SURVIVAL, player("Bob").getGameMode());
		// An unknown mode number is rejected and leaves in place the creative mode set just before
		// it.
		out = run("Bob: /creative", "Bob: /gm 7");
		assertTrue(out, out.contains("That game mode doesn't exist"));
		assertEquals(GameMode.CREATIVE, player("Bob").getGameMode());
	}

	@Test
	public void healFeedStarveFullheal() throws Exception {
		String out = run("join Bob", "op Bob", "damage Bob 5", "heal Bob");
		// Damage of 5 leaves 15 health, and heal must restore the full 20.
		assertTrue(out, out.contains("Bob has been healed.") && player("Bob").getHealth() == 20);
		run("Bob: /starve");
		assertEquals(0, player("Bob").getFoodLevel());
		run("Bob: /feed");
		assertEquals(20, player("Bob").getFoodLevel());
		// Fullheal must undo damage, hunger and fire together.
		run("damage Bob 5", "Bob: /starve", "burn Bob", "Bob: /fullheal");
		assertTrue(player("Bob").getHealth() == 20 && player("Bob").getFoodLevel() == 20 && player("Bob").getFireTicks() == 0);
	}

	@Test
	public void killAndSuicide() throws Exception {
		String out = run("join Bob", "op Bob", "join Alice", "Bob: /kill Alice", "Bob: /suicide");
		assertTrue(out, out.contains("Alice's health set to 0.0") && out.contains("Alice has been killed."));
		assertTrue(out, out.contains("Bob's health set to 0.0") && out.contains("[to Bob] You killed yourself."));
	}

	@Test
	public void burnAndExtinguish() throws Exception {
		// Five seconds of burning is 5 × 20 = 100 fire ticks; the non-numeric x is rejected and
		// leaves those 100 ticks in place.
		String out = run("join Bob", "op Bob", "burn Bob 5", "burn Bob x");
		assertTrue(out, out.contains("x is not a number.") && player("Bob").getFireTicks() == 100);
		run("Bob: /extinguish");
		assertEquals(0, player("Bob").getFireTicks());
	}

	@Test
	public void inventoryCommands() throws Exception {
		String out = run("join Bob", "op Bob", "join Alice", "Bob: /item diamond 3", "Bob: /item nothing");
		assertEquals("[3 x DIAMOND]", Arrays.toString(player("Bob").getInventory().getContents()));
		assertTrue(out, out.contains("That item doesn't exist"));
		out = run("Bob: /inv Alice", "Bob: /enderchest", "Bob: /workbench", "Bob: /clear");
		assertTrue(out, out.contains("Bob opened Alice's inventory") && out.contains("Bob opened Bob's ender chest") && out.contains("Bob opened a workbench"));
		// After /clear the inventory must report no content slots at all.
		assertEquals(0, player("Bob").getInventory().getContents().length);
	}

	@Test
	public void timeAndWeather() throws Exception {
		World world = console.server.getWorld("world");
		String out = run("join Bob", "op Bob", "Bob: /night", "day world_nether", "day nowhere", "Bob: /storm");
		// /night sets Bob's world to 14000, day from the console acts on the named world, and an
		// unknown world name gets the not-found reply from Commands.world.
		assertTrue(out, world.getTime() == 14000 && out.contains("[world_nether] time set to 0") && out.contains("That world doesn't exist"));
		// /storm starts rain without thunder; thunder takes a separate /thunder.
		assertTrue(world.hasStorm() && !world.isThundering());
		run("Bob: /thunder");
		assertTrue(world.isThundering());
		run("Bob: /sun");
		assertFalse(world.hasStorm() || world.isThundering());
	}

	@Test
	public void mobs() throws Exception {
		String out = run("join Bob", "op Bob", "Bob: /spawnmob zombie 3", "Bob: /countmobs", "Bob: /killall");
		// Three zombies are counted, all are removed by /killall, and the world's entity list ends
		// empty.
		assertTrue(out, out.contains("3 mobs are in this world") && out.contains("3 mobs have been removed from world"));
		assertTrue(console.server.getWorld("world").entities.isEmpty());
		out = run("Bob: /spawnmob dragonfly");
		assertTrue(out, out.contains("That mob doesn't exist"));
	}

	@Test
	public void explosionsAndLightning() throws Exception {
		String out = run("join Bob", "op Bob", "join Alice", "move Alice 5 64 5", "Bob: /boom", "Bob: /nuke Alice", "Bob: /smite Alice", "Bob: /smite");
		// /boom explodes at power 4 where Bob stands and /nuke at power 16 where Alice stands;
		// /smite with no name strikes the block Bob looks at within 100 blocks.
		assertTrue(out, out.contains("Explosion of power 4.0 at 0.0 64.0 0.0") && out.contains("Explosion of power 16.0 at 5.0 64.0 5.0"));
		assertTrue(out, out.contains("Lightning struck at 5.0 64.0 5.0") && out.contains("Lightning struck at " + player("Bob").getTargetBlock(null, 100).getLocation()));
	}

	@Test
	public void protectionPrevents() throws Exception {
		run("join Bob");
		String[] lines = { "place Bob TNT", "place Bob WATER_BUCKET", "place Bob FLINT_AND_STEEL", "place Bob EXPLOSIVE_MINECART", "spread" };
		String out = run(lines);
		// With default options nothing is cancelled and fire spreads.
		assertTrue(out, !out.contains("not placed") && out.contains("Fire spread"));
		// Each option matches a BlockListener check: TnT through PLACING on block place, Water
		// Buckets on bucket empty, Flint and Steel and Fire Spread by ignite cause, and TnT Carts
		// on interact. configure splits each line at its last ": " and then reloads.
		configure("Protection.Prevent.Placing.TnT: true", "Protection.Prevent.Placing.Water Buckets: true", "Protection.Prevent.Placing.Flint and Steel: true",
				"Protection.Prevent.Placing.TnT Carts: true", "Protection.Prevent.Fire Spread: true");
		out = run(lines);
		for (String material : new String[] { "TNT", "WATER_BUCKET", "FLINT_AND_STEEL", "EXPLOSIVE_MINECART" }) assertTrue(out, out.contains(material + " was not placed"));
		assertTrue(out, out.contains("Fire did not spread"));
	}

}
