/*
 * Fills the food bar of the player chosen by Commands.target for feed. The target is told, and the
 * sender is also told when the target is someone else.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Fills the food bar of oneself or another online player.
 */
public class CommandFeed implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("feed")) {
			Player target = Commands.target(sender, "feed", commandLabel, args);
			if (target != null) {
				// 20 is a full food bar. Saturation and health are left as they are.
				target.setFoodLevel(20);
				target.sendMessage(ChatColor.GRAY + "You have been fed.");
				if (target != sender) sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + " has been fed.");
				// The target's name is logged for every successful use.
				Commands.log(sender, commandLabel, target.getName());
			}
		}
		return true;
	}

}
