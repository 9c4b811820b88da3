/*
 * Handles the ping command: after the permission check and a check for no arguments, the sender is
 * answered with Pong and the use is logged.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Answers Pong!
 */
public class CommandPing implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// The && keeps allowed from running for other command names.
		if (cmd.getName().equalsIgnoreCase("ping") && Commands.allowed(sender, "jcommands.ping")) {
			// Any argument at all gets the usage text instead of a reply.
			if (args.length != 0) {
				Commands.usage(sender, commandLabel, "");
				return true;
			}
			sender.sendMessage(ChatColor.GRAY + "Pong!");
			Commands.log(sender, commandLabel);
		}
		return true;
	}

}
