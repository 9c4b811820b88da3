/*
 * Teleports every online player except the in-game sender to the sender's location, tells each of
 * them, then confirms to the sender and logs.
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
 * Teleports every other online player to oneself.
 */
public class CommandTpall implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("tpall")) {
			Player player = Commands.inGame(sender);
			if (player != null && Commands.allowed(player, "jcommands.tpall")) {
				// Any argument gets the usage text and moves no one.
				if (args.length != 0) Commands.usage(player, commandLabel, "");
				else {
					for (Player online : Bukkit.getOnlinePlayers()) {
						// Skipping the sender keeps them from being teleported onto themselves and
						// from getting the per-player message.
						if (online == player) continue;
						online.teleport(player);
						online.sendMessage(ChatColor.GRAY + "You have been teleported to " + ChatColor.AQUA + player.getName() + ChatColor.GRAY + ".");
					}
					player.sendMessage(ChatColor.GRAY + "Everyone has been teleported to you.");
					Commands.log(player, commandLabel);
				}
			}
		}
		return true;
	}

}
