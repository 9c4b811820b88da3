/*
 * Handles the nuke command by creating an explosion of power 16 at the location of the player that
 * Commands.target returns, which may be the sender.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets off an explosion of power 16 at oneself or another online player.
 */
public class CommandNuke implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("nuke")) {
			Player target = Commands.target(sender, "nuke", commandLabel, args);
			if (target != null) {
				target.getWorld().createExplosion(target.getLocation(), 16F);
				// Only a sender who nuked someone else gets the confirmation; nuking oneself sends
				// no message here, though both cases are logged.
				if (target != sender) sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + " has been nuked.");
				Commands.log(sender, commandLabel, target.getName());
			}
		}
		return true;
	}

}
