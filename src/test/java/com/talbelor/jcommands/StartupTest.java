/*
 * Starts, reloads and stops the plugin through scripted console lines, then checks what it prints
 * and writes under plugins/jCommands. The checks cover the default config and data files, an old
 * nested config, renaming of name-keyed player files to UUID-keyed ones, join and quit settings,
 * command logging, the version check and time formatting. Assertions that take out as their
 * message show the captured console text when they fail.
 */
package com.talbelor.jcommands;

import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class StartupTest extends ServerTestBase {

	/**
	 * Reads the file anew from disk on each call, so it sees what the plugin last saved.
	 */
	private static FileConfiguration load(String path) {
		return YamlConfiguration.loadConfiguration(new File("plugins/jCommands/" + path));
	}

	@Test
	public void startsAndStops() throws Exception {
		String out = run("join Bob", "god Bob", "reload");
		assertTrue(out, out.contains("Saved all online players' configs") && out.contains("jCommands v1.0 disabled"));
		// God mode set before the reload must still be on after a quit and rejoin.
		run("quit Bob", "join Bob");
		assertTrue(data("Bob").getBoolean("god mode"));
		// out still holds the first run's text, so these enable lines come from the reload's
		// restart.
		assertTrue(out, out.contains("Initializing Commands") && out.contains("Initializing Events") && out.contains("jCommands v1.0 enabled"));
		assertEquals("The Ban Hammer has Spoken", load("config.yml").getString("Ban Message"));
		assertTrue(new File("plugins/jCommands/warps.yml").exists() && new File("plugins/jCommands/players").isDirectory());
	}

	@Test
	public void convertsOldConfig() throws Exception {
		// The old layout nests every setting under a top-level jCommands key; after the reload
		// they must sit at the root and the wrapper key must be gone.
		write("jCommands/config.yml", "jCommands:", "  Join message: false", "  Ban Message: Old");
		run("reload");
		FileConfiguration config = load("config.yml");
		assertFalse(config.getBoolean("Join message"));
		assertEquals("Old", config.getString("Ban Message"));
		assertFalse(config.contains("jCommands"));
	}

	@Test
	public void renamesOldPlayerFiles() throws Exception {
		write("jCommands/players/bob.yml", "muted: true");
		write("jCommands/players/alice.yml", "muted: true");
		write("jCommands/players/" + player("Alice").getUniqueId() + ".yml", "name: Alice", "god mode: true");
		String out = run("join Bob", "quit Bob", "join Alice", "quit Alice");
		assertTrue(out, data("Bob").getBoolean("muted") && out.contains("[to Bob] [jCommands] This server's running"));
		assertFalse(new File("plugins/jCommands/players/bob.yml").exists());
		// An existing UUID file is kept, and so is the old file that can't replace it.
		assertTrue(data("Alice").getBoolean("god mode") && out.contains("Could not convert Alice's player file!"));
		assertTrue(new File("plugins/jCommands/players/alice.yml").exists());
		write("jCommands/players/bob.yml", "frozen: true");
		// The profile reply writes ids as 32 hex digits with no dashes.
		String alice = player("Alice").getUniqueId().toString().replace("-", "");
		replies.put("/profiles", "[{\"id\":\"0123456789abcdef0123456789abcdef\",\"name\":\"Bob\"},{\"id\":\"" + alice + "\",\"name\":\"Alice\"}]");
		// With the flag back at false the files are converted again, now taking their ids from the
		// /profiles reply.
		configure("Converted player files: false");
		// The id 0123456789abcdef0123456789abcdef becomes the dashed file name
		// 01234567-89ab-cdef-0123-456789abcdef, split 8-4-4-4-12.
		assertTrue(load("players/01234567-89ab-cdef-0123-456789abcdef.yml").getBoolean("frozen"));
		assertFalse(new File("plugins/jCommands/players/bob.yml").exists());
		assertTrue(data("Alice").getBoolean("god mode") && new File("plugins/jCommands/players/alice.yml").exists());
	}

	@Test
	public void appliesJoinAndQuitSettings() throws Exception {
		String out = run("join Bob");
		assertTrue(out, out.contains("[to Bob] [jCommands] This server's running v1.0 of jCommands.") && out.contains("Bob joined the game"));
		configure("Join message: false", "Player.No join message: true", "Player.Remove god mode on leave: true");
		out = run("join Alice", "op Alice", "god Alice", "Alice: /afk", "quit Alice");
		assertFalse(out, out.contains("running v1.0") || out.contains("joined the game"));
		assertFalse(data("Alice").getBoolean("god mode"));
		assertFalse(data("Alice").getBoolean("afk"));
	}

	@Test
	public void logsCommands() throws Exception {
		configure("Log all commands: true");
		String out = run("join Bob", "op Bob", "Bob: /ping");
		assertTrue(out, out.contains("[Log] Bob entered the command: /ping") && out.contains("[Command] Bob: /ping"));
		configure("Log all of jCommands commands: false");
		out = run("Bob: /ping", "ping");
		assertFalse(out, out.contains("[Command]"));
	}

	@Test
	public void checksForNewVersion() throws Exception {
		// Two releases are offered; only v2.0 is newer than the running v1.0, so it must be the
		// one announced.
		replies.put("/servermods", "[{\"name\":\"v0.9\",\"downloadUrl\":\"http://a/0.9\"},{\"name\":\"v2.0\",\"downloadUrl\":\"http://a/2.0\"}]");
		configure("Plugin.Version Checker.API Key: abc");
		String out = run("reload");
		assertTrue(out, out.contains("A new version is available: v2.0") && out.contains("Download it here: http://a/2.0"));
		assertTrue(requests.get("/servermods").endsWith("abc"));
	}

	@Test
	public void readableProfileRoundsDown() {
		// Inputs are nanoseconds and results round down: 2.5e9 gives 2 s and 1.999e9 gives 1 s,
		// while exactly 1e9 stays 1000 ms and 60e9 stays 60 s; 61e9 gives 1 m and 7.2e12 gives 2
		// hrs.
		assertEquals("2 s", Main.readableProfile(2_500_000_000L));
		assertEquals("1000 ms", Main.readableProfile(1_000_000_000L));
		assertEquals("1 s", Main.readableProfile(1_999_000_000L));
		assertEquals("60 s", Main.readableProfile(60_000_000_000L));
		assertEquals("1 m", Main.readableProfile(61_000_000_000L));
		assertEquals("2 hrs", Main.readableProfile(7_200_000_000_000L));
	}

}
