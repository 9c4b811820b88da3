/*
 * Hides an in-game player who has jcommands.disappear from every other player who is online when
 * the command runs.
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
 * Hides the sender from every other online player.
 */
public class CommandDisappear implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("disappear")) {
			Player player = Commands.inGame(sender);
			if (player != null && Commands.allowed(player, "jcommands.disappear")) {
				// Only players online at this moment are looped over, so anyone who joins later is
				// not covered by this loop.
				for (Player online : Bukkit.getOnlinePlayers()) {
					// The player's own entry is skipped so they are not hidden from themself.
					if (online != player) online.hidePlayer(player);
				}
				player.sendMessage(ChatColor.GRAY + "You have disappeared.");
				Commands.log(sender, commandLabel);
			}
		}
		return true;
	}

}
