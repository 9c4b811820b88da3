/*
 * Kills an in-game sender who has the permission and gave no arguments by setting their health to
 * 0, then messages and logs it.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Kills the player who runs it.
 */
public class CommandSuicide implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("suicide")) {
			Player player = Commands.inGame(sender);
			// Console senders and senders without permission end here with no message from this
			// method.
			if (player == null || !Commands.allowed(player, "jcommands.suicide")) return true;
			if (args.length != 0) {
				Commands.usage(player, commandLabel, "");
				return true;
			}
			player.setHealth(0);
			player.sendMessage(ChatColor.GRAY + "You killed yourself.");
			Commands.log(player, commandLabel);
		}
		return true;
	}

}
