/*
 * Handles the night command: Commands.world picks a world, its clock is set to 14000 ticks, and
 * the sender is told and the action logged with the world name.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Sets the time to night in one's own world or a named one.
 */
public class CommandNight implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("night")) {
			World world = Commands.world(sender, "night", commandLabel, args);
			// A null world from the lookup ends the command with no change and no log entry.
			if (world != null) {
				world.setTime(14000);
				sender.sendMessage(ChatColor.GRAY + "It is now night in " + ChatColor.AQUA + world.getName());
				Commands.log(sender, commandLabel, world.getName());
			}
		}
		return true;
	}

}
