/*
 * Handles the unmute command by passing the online player from Commands.named to
 * CommandFreeze.flag with muted set to false, the reverse of the mute command.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Lets a muted online player chat again.
 */
public class CommandUnmute implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("unmute")) {
			CommandFreeze.flag(sender, commandLabel, Commands.named(sender, "unmute", commandLabel, args), "muted", false, "unmuted");
		}
		return true;
	}

}
