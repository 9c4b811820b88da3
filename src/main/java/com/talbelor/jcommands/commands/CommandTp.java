/*
 * Teleports an in-game sender to an online player named through Commands.named, then confirms and
 * logs the target's name.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports oneself to an online player.
 */
public class CommandTp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("tp")) {
			Player player = Commands.inGame(sender);
			// named is skipped for console senders, so a non-null target also means player is
			// non-null.
			Player target = player == null ? null : Commands.named(player, "tp", commandLabel, args);
			if (target != null) {
				// The Entity overload moves the sender to the target's current location.
				player.teleport(target);
				player.sendMessage(ChatColor.GRAY + "Teleported to " + ChatColor.AQUA + target.getName() + ChatColor.GRAY + ".");
				Commands.log(player, commandLabel, target.getName());
			}
		}
		return true;
	}

}
