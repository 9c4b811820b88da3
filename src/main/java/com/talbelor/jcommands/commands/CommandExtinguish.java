/*
 * Puts out the fire on the player chosen by Commands.target for extinguish. The target is told,
 * and the sender is also told when the target is someone else.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Puts out the fire on oneself or another online player.
 */
public class CommandExtinguish implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("extinguish")) {
			Player target = Commands.target(sender, "extinguish", commandLabel, args);
			if (target != null) {
				// Zero fire ticks ends burning at once. This undoes /burn, which sets the seconds
				// times 20.
				target.setFireTicks(0);
				target.sendMessage(ChatColor.GRAY + "You have been extinguished.");
				if (target != sender) sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + " has been extinguished.");
				// The target's name is logged for every successful use, self-targeted or not.
				Commands.log(sender, commandLabel, target.getName());
			}
		}
		return true;
	}

}
