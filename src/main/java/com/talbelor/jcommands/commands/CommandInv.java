/*
 * Opens a named online player's inventory for the in-game player running the command, with the
 * target chosen by Commands.named for inv.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens an online player's inventory for the player who runs it.
 */
public class CommandInv implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("inv")) {
			Player player = Commands.inGame(sender);
			// Commands.named is only reached for a player sender, so openInventory below always
			// has a viewer.
			Player target = player == null ? null : Commands.named(player, "inv", commandLabel, args);
			if (target != null) {
				// The viewer sees the target's own inventory object from getInventory.
				player.openInventory(target.getInventory());
				player.sendMessage(ChatColor.GRAY + "Opened the inventory of " + ChatColor.AQUA + target.getName());
				Commands.log(player, commandLabel, target.getName());
			}
		}
		return true;
	}

}
