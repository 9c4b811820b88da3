/*
 * Holds one static helper that sends a player the red insufficient-permissions chat message.
 */
package com.talbelor.jcommands.settings;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Permissions {

	/**
	 * NO PERMISSIONS.
	 * @param player
	 */
	public static void noPermissionMessage(Player player) {
		player.sendMessage(ChatColor.RED + "You don't have enough permissions.");
	}

}
