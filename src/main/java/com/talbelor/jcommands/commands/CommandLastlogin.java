/*
 * Reports when a player last logged in, using the millisecond timestamp stored under "last login"
 * in that player's data file. Players with jcommands.lastlogin see their own time with no
 * argument, or another player's with one argument and jcommands.lastlogin.others. Non-player
 * senders must always name a player. Named players are resolved with getOfflinePlayer and must
 * have played before. The stored value is shown in the server's default time zone and locale as
 * "dd MMMM yyyy, HH:mm:ss".
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Log;
import com.talbelor.jcommands.settings.Permissions;
import com.talbelor.jcommands.settings.PlayerData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CommandLastlogin implements CommandExecutor{

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if((sender instanceof Player)){
			Player player = (Player) sender;
			FileConfiguration player_data = null;
			OfflinePlayer targetplayer = null;
			if(cmd.getName().equalsIgnoreCase("lastlogin")){
				if (!player.hasPermission("jcommands.lastlogin")){
					Permissions.noPermissionMessage(player);
						return true;
					}
					if(args.length == 0){
						player_data = PlayerData.getConfig(player.getUniqueId().toString());
						// getLong gives 0 when the key is missing, which formats as the start of
						// the epoch in local time rather than producing an error.
						long lastlogintime = player_data.getLong("last login");

						// The Calendar takes the server's default zone; getTime hands back the
						// same instant, and the pattern gives a two-digit day, the full month name
						// and a 24-hour clock.
						Calendar lastlogintimeCal = Calendar.getInstance();
						lastlogintimeCal.setTimeInMillis(lastlogintime);
						Date date = lastlogintimeCal.getTime();
						String lastlogindate = new SimpleDateFormat("dd MMMM yyyy, HH:mm:ss").format(date);
						player.sendMessage(ChatColor.GRAY + "Your last login was: " + lastlogindate);
						Log.command(player, commandLabel);
					} else if(args.length == 1){
				if (!player.hasPermission("jcommands.lastlogin.others")){
					Permissions.noPermissionMessage(player);
					return true;
				}
				try {
				targetplayer = player.getServer().getOfflinePlayer(args[0]);
				// getOfflinePlayer returns an object even for names the server has never seen, so
				// this check is what keeps unknown names from reaching the data lookup.
				if(targetplayer.hasPlayedBefore()){
				player_data = PlayerData.getConfig(targetplayer.getUniqueId().toString());
				long lastlogintime = player_data.getLong("last login");
				Calendar lastlogintimeCal = Calendar.getInstance();
				lastlogintimeCal.setTimeInMillis(lastlogintime);
				Date date = lastlogintimeCal.getTime();
				String lastlogindate = new SimpleDateFormat("dd MMMM yyyy, HH:mm:ss").format(date);
				player.sendMessage(ChatColor.GRAY + targetplayer.getName() + "'s last login was: " + lastlogindate);
				Log.command(player, commandLabel, targetplayer.getName());
				} else{
					player.sendMessage(ChatColor.RED + "That player has never played on this server.");
				}
				} catch (Exception e){
				player.sendMessage(ChatColor.RED + "That player does not exist on the server.");	
				}
					} else if(args.length > 1){
							player.sendMessage(ChatColor.RED + "Too many arguments!");
						player.sendMessage(ChatColor.RED + "Usage: /" + commandLabel +" [player]");
						}
				}
					return true;
		} else{
			if(cmd.getName().equalsIgnoreCase("lastlogin")){
				if(args.length == 1){
				FileConfiguration player_data = null;
				OfflinePlayer targetplayer = null;
				try {
				targetplayer = sender.getServer().getOfflinePlayer(args[0]);
				if(targetplayer.hasPlayedBefore()){
				player_data = PlayerData.getConfig(targetplayer.getUniqueId().toString());
				long lastlogintime = player_data.getLong("last login");
				Calendar lastlogintimeCal = Calendar.getInstance();
				lastlogintimeCal.setTimeInMillis(lastlogintime);
				Date date = lastlogintimeCal.getTime();
				String lastlogindate = new SimpleDateFormat("dd MMMM yyyy, HH:mm:ss").format(date);
				sender.sendMessage(targetplayer.getName() + "'s last login was: " + lastlogindate);
				Log.consoleCommand(commandLabel, targetplayer.getName());
				} else{
					sender.sendMessage("That player has never played on this server.");
				}
				} catch (Exception e){
				sender.sendMessage("That player does not exist on the server.");	
				}
					} else if(args.length != 1){
						sender.sendMessage("Error!");
					sender.sendMessage("Usage: /" + commandLabel + " <player>");
					}
			}
			return true;
		}
	}
}
