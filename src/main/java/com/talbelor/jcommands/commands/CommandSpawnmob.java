/*
 * Spawns a chosen number of one living entity type at the in-game sender's location, after parsing
 * the type name and an optional amount.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Spawns one or more living mobs of one type where the sender stands.
 */
public class CommandSpawnmob implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("spawnmob")) {
			Player player = Commands.inGame(sender);
			if (player == null || !Commands.allowed(player, "jcommands.spawnmob")) return true;
			if (args.length < 1 || args.length > 2) {
				Commands.usage(player, commandLabel, "<mob> [amount]");
				return true;
			}
			EntityType type;
			try {
				// Names are matched against EntityType constants after upper-casing, so zombie and
				// Zombie both give ZOMBIE.
				type = EntityType.valueOf(args[0].toUpperCase());
			} catch (IllegalArgumentException e) {
				// An unknown name falls back to PLAYER, which the next check rejects, so both
				// cases share one error message.
				type = EntityType.PLAYER;
			}
			if (!type.isAlive() || type == EntityType.PLAYER) {
				player.sendMessage(ChatColor.RED + "That mob doesn't exist");
				return true;
			}
			int amount;
			try {
				// With no second argument the amount is 1; a non-number becomes 0, so the check
				// below rejects it, as it does -2.
				amount = args.length == 2 ? Integer.parseInt(args[1]) : 1;
			} catch (NumberFormatException e) {
				amount = 0;
			}
			if (amount < 1) {
				player.sendMessage(ChatColor.RED + "That amount is invalid");
				return true;
			}
			// Each spawn reads the player's location again; "zombie 3" spawns three ZOMBIE
			// entities.
			for (int i = 0; i < amount; i++) player.getWorld().spawnEntity(player.getLocation(), type);
			player.sendMessage(ChatColor.GRAY + "Spawned " + amount + " " + ChatColor.AQUA + type.name().toLowerCase());
			Commands.log(player, commandLabel, type.name() + " " + amount);
		}
		return true;
	}

}
