/*
 * Handles /adventure by taking the player chosen by Commands.target and passing it to
 * CommandGamemode.setGameMode with ADVENTURE, which switches the mode, tells both sides and logs.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Puts oneself or another online player in adventure mode.
 */
public class CommandAdventure implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Compares the registered command name, so any alias works, while commandLabel keeps the
		// typed alias for usage and logging.
		if (cmd.getName().equalsIgnoreCase("adventure")) {
			Player target = Commands.target(sender, "adventure", commandLabel, args);
			if (target != null) CommandGamemode.setGameMode(sender, target, GameMode.ADVENTURE, commandLabel);
		}
		// Returning true in every case stops Bukkit from printing the plugin.yml usage text.
		return true;
	}

}
