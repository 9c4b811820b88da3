/*
 * Handles the reappear command: an in-game sender with the permission is shown again to every
 * online player but themselves, then told and logged.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shows the sender to every other online player.
 */
public class CommandReappear implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("reappear")) {
			Player player = Commands.inGame(sender);
			// allowed runs on the Player only after inGame returns one, so console senders stop at
			// inGame.
			if (player != null && Commands.allowed(player, "jcommands.reappear")) {
				for (Player online : Bukkit.getOnlinePlayers()) {
					// The sender is skipped, so only other players' views change.
					if (online != player) online.showPlayer(player);
				}
				player.sendMessage(ChatColor.GRAY + "You have reappeared.");
				Commands.log(sender, commandLabel);
			}
		}
		return true;
	}

}
