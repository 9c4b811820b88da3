/*
 * Reports whether a named player is banned, for player senders holding jcommands.banned and for
 * non-player senders such as the console. The name is resolved with getOfflinePlayer, and the
 * player's stored data is then loaded by UUID to read an optional "ban reason". The ban state
 * itself comes from the server through isBanned. The stored reason is shown only when that state
 * is true and the key exists. Exactly one argument is accepted, anything else prints usage, and
 * only answered queries are logged.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Log;
import com.talbelor.jcommands.settings.Permissions;
import com.talbelor.jcommands.settings.PlayerData;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CommandBanned implements CommandExecutor{

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if((sender instanceof Player)){
			Player player = (Player) sender;
			FileConfiguration player_data = null;
			OfflinePlayer targetplayer = null;
			String savedbanmessage = null;
			if(cmd.getName().equalsIgnoreCase("banned")){
				if (!player.hasPermission("jcommands.banned")){
					Permissions.noPermissionMessage(player);
					return true;
				}
				if(args.length == 1){
					targetplayer = sender.getServer().getOfflinePlayer(args[0]);
					player_data = PlayerData.getConfig(targetplayer.getUniqueId().toString());
					// getString gives null when the key is absent, so the contains check below
					// decides whether the reason is appended at all.
					savedbanmessage = player_data.getString("ban reason");
					if(targetplayer == null){
						targetplayer = player.getServer().getOfflinePlayer(args[0]);
					}
					// Ban status comes from the server's own ban list, not from the data file, so
					// a stored reason alone never makes a player show as banned.
					if(targetplayer.isBanned()){
						if(!player_data.contains("ban reason")){
						player.sendMessage(ChatColor.GRAY + targetplayer.getName() + " is banned.");
						} else{
							player.sendMessage(ChatColor.GRAY + targetplayer.getName() + " is banned. ("+ savedbanmessage + ")");
						}
					}else{
						player.sendMessage(ChatColor.GRAY + targetplayer.getName() + " isn't banned.");
					}
				     Log.command(player, commandLabel, args[0]);
					} else if(args.length > 1 || args.length < 1){
					player.sendMessage(ChatColor.RED + "Error!");
					player.sendMessage(ChatColor.RED + "Usage: /" + commandLabel + " <player>");
				}
		}
			return true;
	} else{
		if(cmd.getName().equalsIgnoreCase("banned")){
			if(args.length == 1){
				FileConfiguration player_data = null;
				OfflinePlayer targetplayer = null;
				String savedbanmessage = null;
				targetplayer = sender.getServer().getOfflinePlayer(args[0]);
				player_data = PlayerData.getConfig(targetplayer.getUniqueId().toString());
				savedbanmessage = player_data.getString("ban reason");
				if(targetplayer == null){
					targetplayer = sender.getServer().getOfflinePlayer(args[0]);
				}
				if(targetplayer.isBanned()){
					if(!player_data.contains("ban reason")){
					sender.sendMessage(targetplayer.getName() + " is banned.");
					} else{
					sender.sendMessage(targetplayer.getName() + " is banned. " + "("+ savedbanmessage + ")");
					}
				}else{
					sender.sendMessage(targetplayer.getName() + " isn't banned.");
				}
				// The console entry records the queried name as given in the argument, not the
				// resolved player's name.
				Log.consoleCommand(commandLabel, args[0]);
			} else if(args.length > 1 || args.length < 1){
				sender.sendMessage("Error!");
				sender.sendMessage("Usage: /" + commandLabel + " <player>");
			}

		}
		return true;
	}
	}
	

}
