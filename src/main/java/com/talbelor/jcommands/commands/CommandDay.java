/*
 * Sets the clock of the world chosen by Commands.world for day to 0 and reports the world's name
 * to the sender.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Sets the time to day in one's own world or a named one.
 */
public class CommandDay implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("day")) {
			World world = Commands.world(sender, "day", commandLabel, args);
			if (world != null) {
				// Time 0 is the start of Minecraft's 24000-tick day, and setTime changes only this
				// world's clock.
				world.setTime(0);
				sender.sendMessage(ChatColor.GRAY + "It is now day in " + ChatColor.AQUA + world.getName());
				// The world name is logged so the entry shows which world changed.
				Commands.log(sender, commandLabel, world.getName());
			}
		}
		return true;
	}

}
