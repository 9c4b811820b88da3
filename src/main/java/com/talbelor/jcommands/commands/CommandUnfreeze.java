/*
 * Handles the unfreeze command by passing the online player from Commands.named to
 * CommandFreeze.flag with the frozen flag set to false and the word unfrozen.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Lets a frozen online player move again.
 */
public class CommandUnfreeze implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("unfreeze")) {
			CommandFreeze.flag(sender, commandLabel, Commands.named(sender, "unfreeze", commandLabel, args), "frozen", false, "unfrozen");
		}
		return true;
	}

}
