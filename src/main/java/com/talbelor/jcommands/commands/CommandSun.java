/*
 * Handles the sun command by clearing both the storm and the thundering flags of the world from
 * Commands.world, then telling the sender and logging the world name.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Clears the weather in one's own world or a named one.
 */
public class CommandSun implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("sun")) {
			World world = Commands.world(sender, "sun", commandLabel, args);
			if (world != null) {
				world.setStorm(false);
				// Thundering is cleared too, so the command also ends a thunderstorm started by
				// the thunder command.
				world.setThundering(false);
				sender.sendMessage(ChatColor.GRAY + "The weather is now clear in " + ChatColor.AQUA + world.getName());
				Commands.log(sender, commandLabel, world.getName());
			}
		}
		return true;
	}

}
