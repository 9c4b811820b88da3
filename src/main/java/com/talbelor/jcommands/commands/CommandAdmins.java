/*
 * Lists online staff for the "admins" command: each online player holding the jcommands.admin
 * permission or operator status is counted and reported, with an AFK note read from that player's
 * stored data. Player senders need jcommands.admins and get coloured output, while other senders,
 * such as the console, get the same report in plain text. Any argument produces a usage message
 * instead, and only a completed listing is logged, through Log.command for players or
 * Log.consoleCommand otherwise.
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

public class CommandAdmins implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Player senders take this branch and all other senders take the else branch; both return
		// true, so Bukkit never prints the command's registered usage on its own.
		if((sender instanceof Player)){
			Player player = (Player) sender;
			FileConfiguration player_data = null;
			if(cmd.getName().equalsIgnoreCase("admins")){
				if (!player.hasPermission("jcommands.admins")){
					Permissions.noPermissionMessage(player);
					return true;
				}
				if(args.length == 0){
					int count = 0;
					player.sendMessage(ChatColor.GRAY + "-----------------------------------------------------");
					for(Player online : Bukkit.getOnlinePlayers()){
			            	// The check here is jcommands.admin (singular), separate from the
			            	// jcommands.admins permission needed to run the command; operators are
			            	// counted whatever permissions they hold.
			            	if(online.hasPermission("jcommands.admin") || online.isOp()){
			            		player_data = PlayerData.getConfig(online.getUniqueId().toString());
			            		count++;
			            		// The "afk" flag is read from the admin's own data, keyed by UUID;
			            		// getBoolean gives false for a missing key, so an admin with no
			            		// stored flag is shown as plainly online.
			            		if(!player_data.getBoolean("afk")){
									player.sendMessage(ChatColor.GREEN + online.getName() + " is online");
			            		}else{
			            			player.sendMessage(ChatColor.GREEN + online.getName() + " is online but they're " + ChatColor.GOLD + "AFK");
			            		}
			            		
			            	}
		            }
		        
		       // The total is still sent after this line, so an empty list reads "There are no
		       // admins online" followed by "Admins online: 0".
		       if(count == 0){
		    	   sender.sendMessage(ChatColor.RED + "There are no admins online");
		       }
				player.sendMessage("Admins online: " + count);
				player.sendMessage(ChatColor.GRAY + "-----------------------------------------------------");
				Log.command(player, commandLabel);
		       } else if(args.length > 0){
		    	   player.sendMessage(ChatColor.RED + "Too many arguments!");
		    	   player.sendMessage(ChatColor.RED + "Usage: /" + commandLabel);
		       }
			}
			return true;
	} else{
			if(cmd.getName().equalsIgnoreCase("admins")){
		if(args.length == 0){
		        int count = 0;
		        FileConfiguration player_data = null;
		        sender.sendMessage("-----------------------------------------------------");
		        for(Player online : Bukkit.getOnlinePlayers()){
		            if(online.hasPermission("jcommands.admin") || online.isOp()){
		            	player_data = PlayerData.getConfig(online.getUniqueId().toString());
		            	count++;
		            	if(!player_data.getBoolean("afk")){
							sender.sendMessage(online.getName() + " is online");
		            	}else{
		            		sender.sendMessage(online.getName() + " is online but they're " + ChatColor.GOLD + "AFK");
		            	}

		            }
		        }
		        if(count == 0){
		        	sender.sendMessage("There are no admins online");
		       }
		        sender.sendMessage("Admins online: " + count);
		        sender.sendMessage("-----------------------------------------------------");
		        Log.consoleCommand(commandLabel);
			} else if(args.length > 0){
				sender.sendMessage("Too many arguments!");
		sender.sendMessage("Usage: /" + commandLabel);
			}
		}
		return true;
	}
	
	
}
}
