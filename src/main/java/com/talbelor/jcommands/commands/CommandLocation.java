/*
 * Handles the location command: Commands.target picks the sender or a named online player, and the
 * sender gets that player's block coordinates and world name.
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
 * Tells the block coordinates and world of oneself or another online player.
 */
public class CommandLocation implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("location")) {
			Player target = Commands.target(sender, "location", commandLabel, args);
			if (target != null) {
				Location location = target.getLocation();
				// Comparing target with sender by reference chooses "Your" for oneself and
				// "Name's" for others; getBlockX floors, so x -0.5 is shown as -1.
				sender.sendMessage((target == sender ? ChatColor.GRAY + "Your" : ChatColor.AQUA + target.getName() + ChatColor.GRAY + "'s")
						+ " location: x " + location.getBlockX() + ", y " + location.getBlockY() + ", z " + location.getBlockZ()
						+ " in " + ChatColor.AQUA + location.getWorld().getName());
				// The log records the target's name even when it is the sender.
				Commands.log(sender, commandLabel, target.getName());
			}
		}
		return true;
	}

}
