/*
 * Handles the mute command by looking up a named online player through Commands.named and passing
 * it to CommandFreeze.flag with the "muted" flag set to true.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Mutes an online player, so their chat is dropped.
 */
public class CommandMute implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("mute")) {
			// flag receives the lookup result as it is, null included.
			CommandFreeze.flag(sender, commandLabel, Commands.named(sender, "mute", commandLabel, args), "muted", true, "muted");
		}
		return true;
	}

}
