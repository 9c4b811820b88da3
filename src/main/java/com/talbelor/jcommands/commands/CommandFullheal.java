/*
 * Combines what /heal, /feed and /extinguish do for the player chosen by Commands.target for
 * fullheal. It sets health to the maximum, food to 20 and fire ticks to 0, then messages and logs.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Heals and feeds oneself or another online player and puts out their fire.
 */
public class CommandFullheal implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("fullheal")) {
			Player target = Commands.target(sender, "fullheal", commandLabel, args);
			if (target != null) {
				// getMaxHealth returns this player's current maximum, so a raised or lowered
				// maximum is filled exactly.
				target.setHealth(target.getMaxHealth());
				target.setFoodLevel(20);
				target.setFireTicks(0);
				target.sendMessage(ChatColor.GRAY + "You have been fully healed.");
				// A self-heal sends only the target message.
				if (target != sender) sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + " has been fully healed.");
				Commands.log(sender, commandLabel, target.getName());
			}
		}
		return true;
	}

}
