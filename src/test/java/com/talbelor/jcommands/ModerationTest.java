/*
 * Drives moderation and information commands through console lines and checks the printed text. A
 * message to a player appears with a "[to Name]" prefix, and console replies appear bare. Lines
 * like "join Bob", "op Bob" and "perm Alice node" set up players and permissions, and "Bob: /cmd"
 * runs a command as that player.
 */
package com.talbelor.jcommands;

import static org.junit.Assert.*;

import org.junit.Test;

public class ModerationTest extends ServerTestBase {

	@Test
	public void jcommands() throws Exception {
		// The same two header lines must reach both the console and Bob, Bob's copy carrying the
		// prefix.
		String out = run("jcommands", "join Bob", "op Bob", "Bob: /jcommands");
		assertTrue(out, out.contains("jCommands v1.0\nUseful commands for a server") && out.contains("[to Bob] jCommands v1.0\n[to Bob] Useful commands"));
	}

	@Test
	public void adminsAndModerators() throws Exception {
		// Bob counts as an admin through op and Alice as a moderator through her node, so the
		// admin count is one.
		String out = run("join Bob", "op Bob", "join Alice", "perm Alice jcommands.moderator", "perm Alice jcommands.afk", "admins");
		assertTrue(out, out.contains("Bob is online\nAdmins online: 1"));
		out = run("Alice: /afk", "moderators");
		assertTrue(out, out.contains("Alice is online but they're AFK\nModerators online: 1"));
		// Moving ends Alice's AFK state, so Bob's listing must show her without the AFK note.
		run("move Alice 1 64 1");
		out = run("Bob: /moderators");
		assertTrue(out, out.contains("[to Bob] Alice is online\n"));
	}

	@Test
	public void banAndUnban() throws Exception {
		String out = run("join Bob", "ban Bob griefing", "banned Bob", "join Bob");
		assertTrue(out, out.contains("Bob was kicked: griefing") && out.contains("Bob is banned. (griefing)") && out.contains("Bob was refused: Banned for: griefing"));
		// A ban with no reason refuses the join with the default text, and the second unban
		// reports that Bob isn't banned.
		out = run("unban Bob", "banned Bob", "ban Bob", "join Bob", "unban Bob", "unban Bob");
		assertTrue(out, out.contains("Bob has been unbanned.\n") && out.contains("Bob isn't banned.\n"));
		assertTrue(out, out.contains("Bob was refused: The Ban Hammer has Spoken") && !player("Bob").isBanned());
	}

	@Test
	public void kickAndKickall() throws Exception {
		String out = run("join Bob", "kick Bob go away", "join Bob", "join Alice", "op Alice", "Alice: /kickall");
		assertTrue(out, out.contains("Bob was kicked: go away") && out.contains("Bob was kicked: You've been kicked from the server"));
		assertFalse(out, out.contains("Alice was kicked"));
	}

	@Test
	public void freezeAndUnfreeze() throws Exception {
		// While Bob is frozen, the move is undone back to spawn at 0 64 0; after unfreezing, the
		// same move goes through.
		String out = run("join Bob", "freeze Bob", "move Bob 5 64 5", "unfreeze Bob", "move Bob 5 64 5");
		assertTrue(out, out.contains("Bob was held at 0.0 64.0 0.0") && out.contains("Bob moved to 5.0 64.0 5.0"));
	}

	@Test
	public void muteAndUnmute() throws Exception {
		assertFalse(run("join Bob", "mute Bob", "Bob: hello").contains("<Bob> hello"));
		assertTrue(run("unmute Bob", "Bob: hello").contains("<Bob> hello"));
	}

	@Test
	public void godAndUngod() throws Exception {
		// Damage of 5 is absorbed under god mode and, after ungod, takes health from 20.0 to 15.0.
		String out = run("join Bob", "god Bob", "damage Bob 5", "ungod Bob", "damage Bob 5");
		assertTrue(out, out.contains("Bob took no damage") && out.contains("Bob's health set to 15.0"));
	}

	@Test
	public void disappearAndReappear() throws Exception {
		run("join Alice", "join Bob", "op Bob", "Bob: /disappear");
		assertFalse(player("Alice").canSee(player("Bob")));
		run("Bob: /reappear");
		assertTrue(player("Alice").canSee(player("Bob")));
	}

	@Test
	public void getuuid() throws Exception {
		// The local web server answers every profiles lookup with only Zed, whose dashless id
		// UUIDFetcher splits 8-4-4-4-12 into 01234567-89ab-cdef-0123-456789abcdef. Nobody matches
		// no returned name and gets the not-found reply, while online Bob gets his own UUID.
		replies.put("/profiles", "[{\"id\":\"0123456789abcdef0123456789abcdef\",\"name\":\"Zed\"}]");
		String out = run("join Bob", "getuuid Bob", "getuuid Zed", "getuuid Nobody");
		assertTrue(out, out.contains("Bob's UUID is " + player("Bob").getUniqueId()) && out.contains("Zed's UUID is 01234567-89ab-cdef-0123-456789abcdef"));
		assertTrue(out, out.contains("No UUID was found for Nobody."));
	}

	@Test
	public void informationCommands() throws Exception {
		String out = run("join Bob", "ip Bob", "location Bob", "ping", "ram", "serverwebsite");
		assertTrue(out, out.contains("Bob's IP address is 127.0.0.1") && out.contains("Bob's location: x 0, y 64, z 0 in world"));
		assertTrue(out, out.contains("Pong!") && out.contains("Free memory: ") && out.contains("Server website: http://www.example.com/"));
	}

	@Test
	public void broadcastAndMessage() throws Exception {
		String out = run("join Bob", "broadcast hi all", "message Bob hi there");
		assertTrue(out, out.contains("[to Bob] [Broadcast] hi all") && out.contains("[to Bob] [Console -> Me] hi there"));
	}

	@Test
	public void lastlogin() throws Exception {
		String out = run("join Bob", "op Bob", "Bob: /lastlogin", "lastlogin Bob", "lastlogin Zed");
		assertTrue(out, out.contains("[to Bob] Your last login was: ") && out.contains("Bob's last login was: "));
		assertTrue(out, out.contains("That player has never played on this server."));
	}

	@Test
	public void savedata() throws Exception {
		String out = run("join Bob", "savedata");
		assertTrue(out, out.contains("[to Bob] Saved player data.") && out.contains("Saved configs.\n") && out.contains("Save complete!"));
	}

	@Test
	public void refusesWithoutPermission() throws Exception {
		// Bob holds jcommands.heal but not jcommands.heal.others, so /heal Alice fails the second
		// check in Commands.target, and /ban fails the first. Splitting on the refusal text must
		// count exactly two refusals.
		String out = run("join Bob", "join Alice", "perm Bob jcommands.heal", "Bob: /ban Alice", "Bob: /heal Alice");
		assertEquals(out, 2, out.split("\\[to Bob\\] You don't have enough permissions.").length - 1);
		assertFalse(out, out.contains("banned") || out.contains("healed"));
	}

	@Test
	public void repliesWithUsage() throws Exception {
		assertTrue(run("ban").contains("Error!\nUsage: /ban <player> [reason...]"));
		assertTrue(run("kick").contains("Usage: /kick <player> [reason...]"));
		run("join Bob", "op Bob");
		// Commands.target shows [player] to a player and <player> only to the console, so Bob's
		// two-argument /fly gets the bracketed form.
		assertTrue(run("Bob: /fly a b").contains("[to Bob] Usage: /fly [player]"));
		assertTrue(run("Bob: /jcommands x").contains("[to Bob] Usage: /jcommands"));
		assertTrue(run("lastlogin").contains("Usage: /lastlogin <player>"));
		assertTrue(run("lastlogin a b").contains("Usage: /lastlogin <player>"));
	}

	@Test
	public void repliesWhenPlayerNotFound() throws Exception {
		String out = run("kick Zed", "join Bob", "op Bob", "Bob: /freeze Zed");
		// The console's not-found reply to kick Zed must be the very first output, with nothing
		// printed before it.
		assertTrue(out, out.startsWith("Can't find that player, maybe they're offline. Try again.\n"));
		assertTrue(out, out.contains("[to Bob] Can't find that player, maybe they're offline. Try again."));
	}

}
