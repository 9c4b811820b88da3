/*
 * Handles the starve command by setting the food level of the player from Commands.target to 0 and
 * telling them they are starving.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Empties the food bar of oneself or another online player.
 */
public class CommandStarve implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("starve")) {
			Player target = Commands.target(sender, "starve", commandLabel, args);
			if (target != null) {
				target.setFoodLevel(0);
				target.sendMessage(ChatColor.GRAY + "You are now starving.");
				// The sender gets a separate confirmation only when the target is someone else, so
				// using it on oneself sends one message.
				if (target != sender) sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + " is now starving.");
				Commands.log(sender, commandLabel, target.getName());
			}
		}
		return true;
	}

}
