/*
 * Stores an in-game sender's position and facing under home keys in the player-data config found
 * by their UUID string, then saves it and tells them to use /home.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;
import com.talbelor.jcommands.settings.PlayerData;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Saves one's current location as home.* in one's player data.
 */
public class CommandSethome implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("sethome")) {
			Player player = Commands.inGame(sender);
			// Console senders stop at inGame, and allowed runs only for a Player.
			if (player != null && Commands.allowed(player, "jcommands.sethome")) {
				if (args.length != 0) Commands.usage(player, commandLabel, "");
				else {
					Location location = player.getLocation();
					// The same UUID string is used to load and to save, so the values set here
					// land in the file that was read.
					FileConfiguration data = PlayerData.getConfig(player.getUniqueId().toString());
					data.set("home.x", location.getX());
					data.set("home.y", location.getY());
					data.set("home.z", location.getZ());
					// Yaw and pitch are floats and are widened to double before storing, like the
					// coordinates.
					data.set("home.yaw", (double) location.getYaw());
					data.set("home.pitch", (double) location.getPitch());
					// The world is stored by name only.
					data.set("home.world", location.getWorld().getName());
					PlayerData.save(player.getUniqueId().toString(), data);
					player.sendMessage(ChatColor.GRAY + "Your home has been set. To go there, do /home");
					Commands.log(player, commandLabel);
				}
			}
		}
		return true;
	}

}
