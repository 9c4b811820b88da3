/*
 * Saves server state in three stages: worlds through the console save-all command, then each
 * online player's plugin data file plus Bukkit's own player data, then the warp config. A line is
 * broadcast to everyone for each stage. Each stage sits in its own try, so a failure is broadcast
 * and the next stage still runs, and Save complete! is sent either way. The console needs no
 * permission check, while a player needs jcommands.savedata. Both paths send the same broadcasts
 * and differ only in which log call records the use.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Log;
import com.talbelor.jcommands.settings.Permissions;
import com.talbelor.jcommands.settings.PlayerData;
import com.talbelor.jcommands.settings.WarpConfig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CommandSavedata implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Only a console sender using the savedata name takes this branch.
		if (!(sender instanceof Player) && cmd.getName().equalsIgnoreCase("savedata")) {

			if (args.length == 0) {

				Bukkit.broadcastMessage(ChatColor.GRAY + "--------------------------------------------------");
				Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.BOLD + "Saving data...");
				
				try {
					// The command is run as the console sender, so it does not depend on the
					// caller's own permission for save-all.
					Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), "save-all");
					Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.BOLD + "Saved worlds.");
				} catch(Exception e) {
					Bukkit.broadcastMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Failed saving worlds.");
				}
				
				try {
					// An exception for one player leaves the loop, so players after it are not
					// saved and a single failure line is broadcast.
					for(Player online : Bukkit.getOnlinePlayers()) {
						
						// Each player's config is read and written back under the same UUID string
						// key.
						FileConfiguration playerdata = PlayerData.getConfig(online.getUniqueId().toString());
						PlayerData.save(online.getUniqueId().toString(), playerdata);
						// This line goes only to the player being saved, not to the whole server.
						online.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Saved player data.");
						online.saveData();	// spigot/bukkit save player data
					}
				} catch(Exception e) {
					Bukkit.broadcastMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Failed saving player data.");
				}
				
				try {
					WarpConfig.saveWarps();
					Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.BOLD + "Saved configs.");	
				} catch(Exception e) {
					Bukkit.broadcastMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Failed saving configs.");						
				}
				
				// Broadcast even when a stage above failed.
				Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.BOLD + "Save complete!");
				Bukkit.broadcastMessage(ChatColor.GRAY + "--------------------------------------------------");
				Log.consoleCommand(commandLabel);
			} else if (args.length > 0) {
				sender.sendMessage("Too many arguments!");
				sender.sendMessage("Usage: /" + commandLabel);
			}
			return true;
		} else {
			Player player = (Player) sender;
			
			if(cmd.getName().equalsIgnoreCase("savedata")) {
				// The permission check comes before argument checking, so a player without it gets
				// only the no-permission message.
				if(!player.hasPermission("jcommands.savedata")) {
					Permissions.noPermissionMessage(player);
				} else {
					if(args.length == 0) {
						Bukkit.broadcastMessage(ChatColor.GRAY + "--------------------------------------------------");
						Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.BOLD + "Saving data...");
						
						try {
							Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), "save-all");
							Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.BOLD + "Saved worlds.");
						} catch(Exception e) {
							Bukkit.broadcastMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Failed saving worlds.");
						}
						
						try {
							for(Player online : Bukkit.getOnlinePlayers()) {
								
								FileConfiguration playerdata = PlayerData.getConfig(online.getUniqueId().toString());
								PlayerData.save(online.getUniqueId().toString(), playerdata);
								online.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Saved player data.");
								online.saveData();
							}
						} catch(Exception e) {
							Bukkit.broadcastMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Failed saving player data.");
						}
						
						try {
							WarpConfig.saveWarps();
							Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.BOLD + "Saved configs.");	
						} catch(Exception e) {
							Bukkit.broadcastMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Failed saving configs.");						
						}
						
						Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.BOLD + "Save complete!");
						Bukkit.broadcastMessage(ChatColor.GRAY + "--------------------------------------------------");
						Log.command(player, commandLabel);
					} else if (args.length > 0) {
						player.sendMessage(ChatColor.RED + "Too many arguments!");
						player.sendMessage(ChatColor.RED + "Usage: /" + commandLabel);
					}
				}
			}
			
			return true;
		}
	}

}
