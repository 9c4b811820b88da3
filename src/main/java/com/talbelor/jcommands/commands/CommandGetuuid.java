/*
 * Reports a player's UUID. For an online name it calls PlayerData.getUUID on that player and shows
 * their exact name. Otherwise it calls PlayerData.getOfflineUUID with the typed name. A null
 * result is reported as not found and is not logged.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;
import com.talbelor.jcommands.settings.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shows a player's UUID: an online player's own, otherwise the one Mojang gives for the name.
 */
public class CommandGetuuid implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("getuuid") && Commands.allowed(sender, "jcommands.getuuid")) {
			if (args.length != 1) Commands.usage(sender, commandLabel, "<player>");
			else {
				// Bukkit's getPlayer(String) can match an online player by the start of a name, so
				// the name shown may be longer than the one typed.
				Player online = Bukkit.getServer().getPlayer(args[0]);
				String name = online != null ? online.getName() : args[0];
				// Only the null check and the string form of the result are used, so Object holds
				// either lookup's result.
				Object uuid = online != null ? PlayerData.getUUID(online) : PlayerData.getOfflineUUID(name);
				if (uuid == null) sender.sendMessage(ChatColor.RED + "No UUID was found for " + name + ".");
				else {
					sender.sendMessage(ChatColor.AQUA + name + ChatColor.GRAY + "'s UUID is " + uuid);
					Commands.log(sender, commandLabel, name);
				}
			}
		}
		return true;
	}

}
