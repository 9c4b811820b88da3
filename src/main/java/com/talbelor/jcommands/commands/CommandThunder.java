/*
 * Handles the thunder command by setting both the storm and thundering flags on the world from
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
 * Makes it rain and thunder in one's own world or a named one.
 */
public class CommandThunder implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("thunder")) {
			World world = Commands.world(sender, "thunder", commandLabel, args);
			if (world != null) {
				// The storm flag is set along with thundering, so rain starts together with the
				// thunder.
				world.setStorm(true);
				world.setThundering(true);
				sender.sendMessage(ChatColor.GRAY + "It is now thundering in " + ChatColor.AQUA + world.getName());
				Commands.log(sender, commandLabel, world.getName());
			}
		}
		return true;
	}

}
