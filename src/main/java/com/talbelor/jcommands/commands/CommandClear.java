/*
 * Empties the inventory of the player chosen by Commands.target for clear. The target is told, and
 * the sender is also told when the target is someone else.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Empties the inventory of oneself or another online player.
 */
public class CommandClear implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("clear")) {
			Player target = Commands.target(sender, "clear", commandLabel, args);
			if (target != null) {
				target.getInventory().clear();
				target.sendMessage(ChatColor.GRAY + "Your inventory has been cleared.");
				// The reference check means a player clearing their own inventory gets only the
				// first message.
				if (target != sender) sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + "'s inventory has been cleared.");
				// The target's name is logged so the entry shows whose inventory was emptied.
				Commands.log(sender, commandLabel, target.getName());
			}
		}
		return true;
	}

}
