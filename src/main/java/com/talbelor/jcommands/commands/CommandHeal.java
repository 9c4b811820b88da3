/*
 * Restores the player chosen by Commands.target for heal to their maximum health. The target is
 * told, and the sender is also told when the target is someone else.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Heals oneself or another online player to full health.
 */
public class CommandHeal implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("heal")) {
			Player target = Commands.target(sender, "heal", commandLabel, args);
			if (target != null) {
				// Only health changes; food and fire are left for /feed, /extinguish or /fullheal.
				target.setHealth(target.getMaxHealth());
				target.sendMessage(ChatColor.GRAY + "You have been healed.");
				if (target != sender) sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + " has been healed.");
				Commands.log(sender, commandLabel, target.getName());
			}
		}
		return true;
	}

}
