/*
 * Checks the warp, home, spawn, back and teleport commands by scripting joins, moves, permission
 * grants, waits and commands. It then compares player locations as strings and reads warps.yml
 * from disk. Each warp is stored by name with x, y, z, world and an enabled flag. The tests cover
 * creating, renaming, toggling, listing, deleting and importing warps, the jcommands.warp
 * permission nodes, and a teleport delay that moving cancels.
 */
package com.talbelor.jcommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class TeleportTest extends ServerTestBase {

	private static FileConfiguration warps() {
		return YamlConfiguration.loadConfiguration(new File("plugins/jCommands/warps.yml"));
	}

	/**
	 * Gives the location in its x y z and world text form, e.g. "5.0 70.0 5.0 in world", so one
	 * equals checks all three coordinates and the world.
	 */
	private String at(String name) {
		return "" + player(name).getLocation();
	}

	@Test
	public void setWarp() throws Exception {
		// With no coordinates the warp takes Bob's position 5 70 5, three numbers are used as
		// given, and a non-number such as x is refused with nothing written for that name.
		String out = run("join Bob", "op Bob", "move Bob 5 70 5", "Bob: /setwarp shop", "Bob: /setwarp mine 10 20 30", "Bob: /setwarp bad 1 x 3");
		assertTrue(out, out.contains("Those coordinates are invalid"));
		assertTrue(warps().getDouble("shop.x") == 5 && warps().getInt("mine.y") == 20 && warps().getBoolean("mine.enabled") && !warps().contains("bad"));
	}

	@Test
	public void editToggleListAndDeleteWarps() throws Exception {
		// Renaming shop to its own name, by Bob and by the console, must leave it in place; mine
		// becomes cave, which is then disabled so /warp cave fails.
		String out = run("join Bob", "op Bob", "Bob: /setwarp shop", "Bob: /setwarp mine", "Bob: /editwarp shop shop", "editwarp shop shop", "Bob: /editwarp mine cave", "Bob: /togglewarp cave", "Bob: /warplist", "Bob: /warp cave");
		assertTrue(out, out.contains("Warps: shop, cave (disabled)") && out.contains("Warp cave does not exist/or isn't accessible!"));
		assertTrue(!warps().contains("mine") && !warps().getBoolean("cave.enabled"));
		out = run("Bob: /togglewarp cave", "Bob: /delwarp shop", "Bob: /delwarp shop", "Bob: /delwarp cave", "Bob: /warplist");
		assertTrue(out, out.contains("Warp cave has been enabled!") && out.contains("Warp shop does not exist.") && out.contains("There are no warps."));
		assertFalse(warps().contains("shop") || warps().contains("cave"));
	}

	@Test
	public void warpNeedsWarpNodes() throws Exception {
		run("join Bob", "op Bob", "move Bob 5 70 5", "Bob: /setwarp shop", "Bob: /setwarp mine 10 20 30", "join Alice", "perm Alice jcommands.warp");
		// Plain jcommands.warp is not enough: each warp needs its own jcommands.warp.<name> node,
		// so holding the shop node still leaves mine refused.
		String out = run("Alice: /warp shop", "perm Alice jcommands.warp.shop", "Alice: /warp mine");
		assertTrue(out, out.contains("[to Alice] You don't have enough permissions.") && !out.contains("Alice teleported"));
		run("Alice: /warp shop");
		assertEquals("5.0 70.0 5.0 in world", at("Alice"));
		run("perm Alice jcommands.warp.all", "Alice: /warp mine");
		assertEquals("10.0 20.0 30.0 in world", at("Alice"));
	}

	@Test
	public void importWarps() throws Exception {
		// farm has only enabled and x, yet it still counts in the imported total and keeps its
		// disabled state.
		write("jWarp/warps.yml", "shop:", "  enabled: true", "  x: 1.0", "  y: 2.0", "  z: 3.0", "  world: world", "farm:", "  enabled: false", "  x: 4.0");
		String out = run("importwarps", "warplist");
		assertTrue(out, out.contains("Successfully imported 2 warps") && out.contains("Warps: shop, farm (disabled)"));
		assertTrue(warps().getDouble("shop.z") == 3 && warps().getDouble("farm.x") == 4);
	}

	@Test
	public void importsJWarpsOnceAtStart() throws Exception {
		write("jWarp/warps.yml", "shop:", "  enabled: true", "  x: 1.0");
		configure("Import.jWarps warps.Perform: true");
		assertTrue(warps().contains("shop"));
		// The import marks itself Completed in config.yml, so the next reload must not bring back
		// the deleted shop.
		assertTrue(YamlConfiguration.loadConfiguration(new File("plugins/jCommands/config.yml")).getBoolean("Import.jWarps warps.Completed"));
		run("delwarp shop", "reload");
		assertFalse(warps().contains("shop"));
	}

	@Test
	public void delayedWarp() throws Exception {
		configure("Warps.Teleport Delay: 3");
		run("join Bob", "op Bob", "move Bob 5 70 5", "Bob: /setwarp shop", "join Alice", "perm Alice jcommands.warp", "perm Alice jcommands.warp.all");
		// With a delay of 3, two waits leave Alice where she joined at 0 64 0, and the third wait
		// moves her.
		run("Alice: /warp shop", "wait 2");
		assertEquals("0.0 64.0 0.0 in world", at("Alice"));
		run("wait 1");
		assertEquals("5.0 70.0 5.0 in world", at("Alice"));
		// Moving during the delay cancels the first request; the second /warp starts its own
		// count, so two waits later she is still at 1 64 1 and one more completes it.
		String out = run("Alice: /warp shop", "move Alice 1 64 1", "wait 1", "Alice: /warp shop", "wait 2");
		assertTrue(out, out.contains("You moved! Teleport cancelled") && at("Alice").equals("1.0 64.0 1.0 in world"));
		run("wait 1");
		assertEquals("5.0 70.0 5.0 in world", at("Alice"));
		// jcommands.teleportbypass skips the delay, so the warp happens with no wait.
		run("move Alice 1 64 1", "perm Alice jcommands.teleportbypass", "Alice: /warp shop");
		assertEquals("5.0 70.0 5.0 in world", at("Alice"));
	}

	@Test
	public void back() throws Exception {
		// /back before any teleport has nothing to return to; after /tpc it takes Bob back to 3 64
		// 3, where he stood before.
		String out = run("join Bob", "op Bob", "Bob: /back", "move Bob 3 64 3", "Bob: /tpc 10 70 -5", "Bob: /back");
		assertTrue(out, out.contains("You have no location to go back to.") && at("Bob").equals("3.0 64.0 3.0 in world"));
	}

	@Test
	public void homes() throws Exception {
		String out = run("join Bob", "perm Bob jcommands.home", "perm Bob jcommands.sethome", "Bob: /home", "move Bob 3 64 3", "Bob: /sethome", "move Bob 9 64 9", "Bob: /home");
		assertTrue(out, out.contains("You have not set a home yet.") && at("Bob").equals("3.0 64.0 3.0 in world"));
		configure("Warps.Teleport Delay: 3");
		// As with warps, moving cancels the pending /home, and a later request waits the full 3
		// again.
		out = run("move Bob 9 64 9", "Bob: /home", "move Bob 8 64 8", "wait 1", "Bob: /home", "wait 2");
		assertTrue(out, out.contains("You moved! Teleport cancelled") && at("Bob").equals("8.0 64.0 8.0 in world"));
		run("wait 1");
		assertEquals("3.0 64.0 3.0 in world", at("Bob"));
	}

	@Test
	public void spawn() throws Exception {
		run("join Bob", "op Bob", "move Bob 7 64 7", "Bob: /setspawn", "move Bob 20 64 20", "Bob: /spawn");
		assertEquals("7.0 64.0 7.0 in world", at("Bob"));
	}

	@Test
	public void teleports() throws Exception {
		run("join Bob", "op Bob", "join Alice", "join Carol", "move Alice 5 64 5", "Bob: /tp Alice");
		assertEquals("5.0 64.0 5.0 in world", at("Bob"));
		run("move Bob 6 64 6", "Bob: /tphere Carol");
		assertEquals("6.0 64.0 6.0 in world", at("Carol"));
		run("tp2p Carol Alice");
		assertEquals("5.0 64.0 5.0 in world", at("Carol"));
		run("move Bob 7 64 7", "Bob: /tpall");
		assertTrue(at("Alice").equals("7.0 64.0 7.0 in world") && at("Carol").equals(at("Alice")));
		String out = run("Bob: /tpc 10 70 -5", "Bob: /tpc 10 x 5", "Bob: /put Alice");
		assertTrue(out, out.contains("Those coordinates are invalid") && at("Bob").equals("10.0 70.0 -5.0 in world"));
		// Alice is put 2 higher and 3 further along z than Bob's 10 70 -5.
		assertEquals("10.0 72.0 -2.0 in world", at("Alice"));
	}

}
