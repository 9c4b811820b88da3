/*
 * Opens an ender chest for an in-game player to view. It is their own or another player's, as
 * Commands.target chooses for enderchest. The viewer gets the target's own ender chest inventory
 * from getEnderChest.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens one's own ender chest, or another online player's, for the player who runs it.
 */
public class CommandEnderchest implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("enderchest")) {
			Player player = Commands.inGame(sender);
			// For a console sender, player is null and Commands.target is not called. target stays
			// null, so openInventory never runs without a viewer.
			Player target = player == null ? null : Commands.target(player, "enderchest", commandLabel, args);
			if (target != null) {
				player.openInventory(target.getEnderChest());
				player.sendMessage(ChatColor.GRAY + "Opened the ender chest of " + ChatColor.AQUA + target.getName());
				// The log is tied to the viewer, with the owner's name as the argument.
				Commands.log(player, commandLabel, target.getName());
			}
		}
		return true;
	}

}
