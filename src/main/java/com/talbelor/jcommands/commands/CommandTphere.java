/*
 * Brings an online player named through Commands.named to the in-game sender's location and
 * messages both.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports an online player to oneself.
 */
public class CommandTphere implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("tphere")) {
			Player player = Commands.inGame(sender);
			// Console senders skip the lookup, so target is non-null only when player is too.
			Player target = player == null ? null : Commands.named(player, "tphere", commandLabel, args);
			if (target != null) {
				// The direction is target to sender, the reverse of tp.
				target.teleport(player);
				target.sendMessage(ChatColor.GRAY + "You have been teleported to " + ChatColor.AQUA + player.getName() + ChatColor.GRAY + ".");
				player.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + " has been teleported to you.");
				Commands.log(player, commandLabel, target.getName());
			}
		}
		return true;
	}

}
