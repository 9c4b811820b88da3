/*
 * Opens a crafting inventory for an in-game sender who has the permission and gave no arguments,
 * then confirms and logs.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens a crafting table for the player who runs it.
 */
public class CommandWorkbench implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("workbench")) {
			Player player = Commands.inGame(sender);
			if (player == null || !Commands.allowed(player, "jcommands.workbench")) return true;
			if (args.length != 0) {
				Commands.usage(player, commandLabel, "");
				return true;
			}
			// A null location uses the player's own position, and force true opens the inventory
			// even with no crafting table there.
			player.openWorkbench(null, true);
			player.sendMessage(ChatColor.GRAY + "Opened a workbench.");
			Commands.log(player, commandLabel);
		}
		return true;
	}

}
