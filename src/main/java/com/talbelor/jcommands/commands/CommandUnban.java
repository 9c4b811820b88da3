/*
 * Lifts the ban on a player named by the single argument and removes the "ban reason" key from
 * that player's data file, which is found by UUID string.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;
import com.talbelor.jcommands.settings.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Lifts a player's ban and clears the saved "ban reason".
 */
public class CommandUnban implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("unban") && Commands.allowed(sender, "jcommands.unban")) {
			if (args.length != 1) Commands.usage(sender, commandLabel, "<player>");
			else {
				// getOfflinePlayer(String) returns an object even for a name never seen, so an
				// unknown name leads to the "isn't banned" reply.
				OfflinePlayer target = Bukkit.getServer().getOfflinePlayer(args[0]);
				if (!target.isBanned()) sender.sendMessage(ChatColor.RED + target.getName() + " isn't banned.");
				else {
					target.setBanned(false);
					FileConfiguration data = PlayerData.getConfig(target.getUniqueId().toString());
					// Setting a key to null removes it from the configuration.
					data.set("ban reason", null);
					// The save uses the same UUID string as the load, so the removal reaches the
					// file that was read.
					PlayerData.save(target.getUniqueId().toString(), data);
					sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + " has been unbanned.");
					Commands.log(sender, commandLabel, target.getName());
				}
			}
		}
		return true;
	}

}
