/*
 * Teleports the first named online player to the second; there is no in-game check, so any
 * permitted sender, the console included, can use it.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports one online player to another; the console may use it too.
 */
public class CommandTp2p implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("tp2p") && Commands.allowed(sender, "jcommands.tp2p")) {
			// Exactly two names are required.
			if (args.length != 2) Commands.usage(sender, commandLabel, "<player> <player>");
			else {
				Player first = Commands.player(sender, args[0]);
				// The second lookup runs only when the first succeeds, so a non-null second means
				// both were found.
				Player second = first == null ? null : Commands.player(sender, args[1]);
				if (second != null) {
					first.teleport(second);
					first.sendMessage(ChatColor.GRAY + "You have been teleported to " + ChatColor.AQUA + second.getName() + ChatColor.GRAY + ".");
					// Naming the same player twice teleports them onto themselves and still
					// reports success.
					sender.sendMessage(ChatColor.AQUA + first.getName() + ChatColor.GRAY + " has been teleported to " + ChatColor.AQUA + second.getName() + ChatColor.GRAY + ".");
					Commands.log(sender, commandLabel, first.getName() + " " + second.getName());
				}
			}
		}
		return true;
	}

}
