/*
 * Passes the player from Commands.target, which can be the sender or a named player, to
 * CommandFreeze.flag to set god mode to false.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Takes oneself or another online player out of god mode.
 */
public class CommandUngod implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("ungod")) {
			// Unlike unfreeze and unmute, this uses target, so it may act on the sender.
			CommandFreeze.flag(sender, commandLabel, Commands.target(sender, "ungod", commandLabel, args), "god mode", false, "taken out of god mode");
		}
		return true;
	}

}
