package com.talbelor.jcommands.settings;

import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * In-memory player state: pending delayed teleports, keyed by name, and smooth-teleport holds,
 * keyed by lowercased name. Each pending delay is its own object, so a task can tell whether the
 * delay it belongs to is the one still pending.
 */
public class User {

	public static HashMap<String, Object> delaylist = new HashMap<String, Object>();

	public static HashMap<String, Boolean> smootht_hash = new HashMap<String, Boolean>();

	public static void enableDelay(Player player) {
		delaylist.putIfAbsent(player.getName(), new Object());
	}

	public static void disableDelay(Player player) {
		delaylist.remove(player.getName());
	}

	public static void enableSmoothT(Player player) {
		smootht_hash.put(player.getName().toLowerCase(), true);
	}

	public static void disableSmoothT(Player player) {
		smootht_hash.remove(player.getName().toLowerCase());
	}

	public static String getIP(Player player) {
		return player.getAddress().getAddress().getHostAddress();
	}

}
