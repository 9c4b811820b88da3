/*
 * Teleports an in-game sender with the permission to the spawn location of the world they are in,
 * after refusing any arguments, then confirms and logs.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports the sender to the spawn of their world.
 */
public class CommandSpawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("spawn")) {
			Player player = Commands.inGame(sender);
			if (player == null || !Commands.allowed(player, "jcommands.spawn")) return true;
			if (args.length != 0) {
				Commands.usage(player, commandLabel, "");
				return true;
			}
			// The spawn comes from the player's current world, so players in different worlds go
			// to different spawns.
			player.teleport(player.getWorld().getSpawnLocation());
			player.sendMessage(ChatColor.GRAY + "Teleported to spawn.");
			Commands.log(player, commandLabel);
		}
		return true;
	}

}
