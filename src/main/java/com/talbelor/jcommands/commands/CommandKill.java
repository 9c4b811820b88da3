/*
 * Kills the online player chosen by Commands.named for kill, then confirms to the sender and logs
 * the name.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Kills an online player.
 */
public class CommandKill implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("kill")) {
			Player target = Commands.named(sender, "kill", commandLabel, args);
			if (target != null) {
				// Health is set directly instead of dealing damage, so armour does not reduce it.
				target.setHealth(0);
				sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + " has been killed.");
				Commands.log(sender, commandLabel, target.getName());
			}
		}
		return true;
	}

}
