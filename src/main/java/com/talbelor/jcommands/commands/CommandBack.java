/*
 * Teleports an in-game player to the location stored under back in their data file. location()
 * rebuilds a Location from the world, x, y, z, yaw and pitch keys under any path, and CommandHome
 * uses it with home.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;
import com.talbelor.jcommands.settings.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Teleports oneself back to the location saved under back.* on the last teleport or death.
 */
public class CommandBack implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("back")) {
			Player player = Commands.inGame(sender);
			if (player != null && Commands.allowed(player, "jcommands.back")) {
				FileConfiguration data = PlayerData.getConfig(player.getUniqueId().toString());
				// Any argument only prints usage; the saved location is not checked then.
				if (args.length != 0) Commands.usage(player, commandLabel, "");
				else if (!data.getBoolean("back.enabled")) player.sendMessage(ChatColor.RED + "You have no location to go back to.");
				else {
					// The back.enabled flag, not the presence of coordinates, decides whether
					// there is a location to return to.
					player.teleport(location(data, "back"));
					player.sendMessage(ChatColor.GRAY + "Teleported back to your last location.");
					Commands.log(player, commandLabel);
				}
			}
		}
		return true;
	}

	/**
	 * The location stored under path.x/y/z/yaw/pitch/world in a player's data, as /home uses too.
	 */
	static Location location(FileConfiguration data, String path) {
		// Missing numeric keys read as 0. Yaw and pitch are read as doubles and cast to float
		// because Location takes floats. The world is looked up by its stored name.
		return new Location(Bukkit.getServer().getWorld(data.getString(path + ".world")), data.getDouble(path + ".x"), data.getDouble(path + ".y"),
				data.getDouble(path + ".z"), (float) data.getDouble(path + ".yaw"), (float) data.getDouble(path + ".pitch"));
	}

}
