/*
 * Sets the spawn of the in-game sender's current world to the block position they stand at, after
 * the permission check and a check for no arguments.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets the spawn of the sender's world to the block the sender stands on.
 */
public class CommandSetspawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("setspawn")) {
			Player player = Commands.inGame(sender);
			if (player == null || !Commands.allowed(player, "jcommands.setspawn")) return true;
			if (args.length != 0) {
				Commands.usage(player, commandLabel, "");
				return true;
			}
			Location location = player.getLocation();
			// The int overload takes block coordinates, so the sender's yaw and pitch are not
			// kept, and x 12.7, z -0.5 become 12 and -1.
			player.getWorld().setSpawnLocation(location.getBlockX(), location.getBlockY(), location.getBlockZ());
			player.sendMessage(ChatColor.GRAY + "The spawn of " + ChatColor.AQUA + player.getWorld().getName() + ChatColor.GRAY + " has been set here.");
			Commands.log(player, commandLabel);
		}
		return true;
	}

}
