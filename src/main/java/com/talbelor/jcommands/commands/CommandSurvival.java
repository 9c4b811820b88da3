/*
 * Handles the survival command: Commands.target resolves the sender or a named player, and
 * CommandGamemode.setGameMode is called to switch that player to SURVIVAL.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Puts oneself or another online player in survival mode.
 */
public class CommandSurvival implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("survival")) {
			Player target = Commands.target(sender, "survival", commandLabel, args);
			// A null target skips setGameMode, so nothing changes.
			if (target != null) CommandGamemode.setGameMode(sender, target, GameMode.SURVIVAL, commandLabel);
		}
		return true;
	}

}
