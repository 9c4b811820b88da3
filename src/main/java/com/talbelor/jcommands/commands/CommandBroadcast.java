/*
 * Joins all arguments with spaces and broadcasts them after a red "[Broadcast]" prefix, for
 * senders with jcommands.broadcast. With no arguments it only prints usage.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Sends a message to everyone with a "[Broadcast]" prefix.
 */
public class CommandBroadcast implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("broadcast") && Commands.allowed(sender, "jcommands.broadcast")) {
			if (args.length == 0) Commands.usage(sender, commandLabel, "<message...>");
			else {
				// ChatColor.WHITE after the prefix stops the red from carrying into the message
				// text.
				Bukkit.broadcastMessage(ChatColor.RED + "[Broadcast] " + ChatColor.WHITE + String.join(" ", args));
				// The full message is logged as the command's argument text.
				Commands.log(sender, commandLabel, String.join(" ", args));
			}
		}
		return true;
	}

}
