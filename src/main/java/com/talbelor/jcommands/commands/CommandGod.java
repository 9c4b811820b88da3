package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Puts oneself or another online player in god mode, which cancels all damage.
 */
public class CommandGod implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("god")) {
			CommandFreeze.flag(sender, commandLabel, Commands.target(sender, "god", commandLabel, args), "god mode", true, "put in god mode");
		}
		return true;
	}

}
