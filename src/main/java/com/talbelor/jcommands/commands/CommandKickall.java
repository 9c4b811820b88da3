/*
 * Kicks every online player except the sender through CommandKick.kick. All arguments are joined
 * as the reason, so each kick follows the reason and broadcast rules of /kick.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Kicks every online player except the sender, like /kick.
 */
public class CommandKickall implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("kickall") && Commands.allowed(sender, "jcommands.kickall")) {
			// Loops over a copy so that kicks removing players don't change the collection being
			// walked.
			for (Player online : new ArrayList<Player>(Bukkit.getOnlinePlayers())) {
				// An empty argument list gives an empty reason, so kick falls back to the
				// configured "Kick Message".
				if (online != sender) CommandKick.kick(sender, online, String.join(" ", args));
			}
			// One log entry is written for the whole run, without the names of those kicked.
			Commands.log(sender, commandLabel);
		}
		return true;
	}

}
