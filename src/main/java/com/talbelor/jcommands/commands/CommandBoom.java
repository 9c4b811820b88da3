/*
 * Creates an explosion of power 4 at the location of the player chosen by Commands.target for
 * boom, and confirms to the sender when that player is someone else.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets off an explosion of power 4 at oneself or another online player.
 */
public class CommandBoom implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("boom")) {
			Player target = Commands.target(sender, "boom", commandLabel, args);
			if (target != null) {
				target.getWorld().createExplosion(target.getLocation(), 4F);
				// This compares references, so when the sender targets themself no extra
				// confirmation is sent.
				if (target != sender) sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + " went boom.");
				Commands.log(sender, commandLabel, target.getName());
			}
		}
		return true;
	}

}
