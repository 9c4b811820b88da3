/*
 * Lists online players who have jcommands.moderator but not jcommands.admin, marks those whose
 * player data has afk set, then prints a count and logs the use. The console gets plain text and
 * needs no permission. A player needs jcommands.moderators and gets coloured lines. Any argument
 * turns the command into a usage message instead.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Log;
import com.talbelor.jcommands.settings.Permissions;
import com.talbelor.jcommands.settings.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CommandModerators implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		
		// Console and other non-player senders take this branch, which returns true, so Bukkit
		// never falls back to printing the command's usage text.
		if(!(sender instanceof Player)) {
			
			if(cmd.getName().equalsIgnoreCase("moderators")) {
				if(args.length == 0) {
					int count = 0;
					sender.sendMessage("-----------------------------------------------------");
					for(Player online : Bukkit.getOnlinePlayers()) {
						
						// Admins are left out even when they also hold the moderator permission,
						// so the list and the count cover moderators only.
						if(online.hasPermission("jcommands.moderator") && !online.hasPermission("jcommands.admin")) {
							FileConfiguration playerdata = PlayerData.getConfig(online.getUniqueId().toString());
							count++;
							// getBoolean gives false when the key is missing, so a player with no
							// afk entry is shown as plainly online.
							if(!playerdata.getBoolean("afk")) {
								sender.sendMessage(online.getName() + " is online");
							} else {
								sender.sendMessage(online.getName() + " is online but they're " + ChatColor.GOLD + "AFK");
							}
						}
					}
					// With nobody found, both this line and a count of 0 are sent.
					if(count == 0) sender.sendMessage("There are no moderators online");
					sender.sendMessage("Moderators online: " + count);
					sender.sendMessage("-----------------------------------------------------");
					Log.consoleCommand(commandLabel);
				} else if(args.length > 0) {
					sender.sendMessage("Too many arguments!");
					sender.sendMessage("Usage: /" + commandLabel);
				}
			}		
			return true;
		} else {
			Player player = (Player) sender;
			
			if(cmd.getName().equalsIgnoreCase("moderators")) {
				// Players need jcommands.moderators to run it, a different node from the
				// jcommands.moderator that marks who is listed.
				if(!player.hasPermission("jcommands.moderators")) {
					Permissions.noPermissionMessage(player);
				} else {
					if(args.length == 0) {
						int count = 0;
						player.sendMessage(ChatColor.GRAY + "-----------------------------------------------------");
						for(Player online : Bukkit.getOnlinePlayers()) {
							
							if(online.hasPermission("jcommands.moderator") && !online.hasPermission("jcommands.admin")) {
								FileConfiguration playerdata = PlayerData.getConfig(online.getUniqueId().toString());
								count++;
								if(!playerdata.getBoolean("afk")) {
									player.sendMessage(ChatColor.GREEN + online.getName() + " is online");
								} else {
									player.sendMessage(ChatColor.GREEN + online.getName() + " is online but they're " + ChatColor.GOLD + "AFK");
								}
							}
						}
						if(count == 0) sender.sendMessage(ChatColor.RED + "There are no moderators online");
						player.sendMessage("Moderators online: " + count);
						player.sendMessage(ChatColor.GRAY + "-----------------------------------------------------");
						Log.command(player, commandLabel);
					} else if(args.length > 0) {
						player.sendMessage(ChatColor.RED + "Too many arguments!");
						player.sendMessage(ChatColor.RED + "Usage: /" + commandLabel);
					}
				}
			}
			
		}
		
		return true;
	}

}
