/*
 * Toggles flight for the sender or, with one argument and jcommands.fly.others, for another online
 * player. The toggle state is kept in the target's stored data under "fly": the current value is
 * read, inverted, saved back through PlayerData.save, and then applied with setAllowFlight and
 * setFlying. Turning flight off leaves creative-mode players able to fly. The console is refused
 * at once, since every branch needs a player.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Log;
import com.talbelor.jcommands.settings.Permissions;
import com.talbelor.jcommands.settings.PlayerData;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CommandFly implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Refusing non-players first lets the rest of the method cast the sender to Player without
		// checking again.
		if(!(sender instanceof Player)){
			sender.sendMessage("This command can be only used in-game!");
			return true;
		}
		Player player = (Player) sender;
		FileConfiguration player_data = null;
		Player targetplayer = null;
		if(cmd.getName().equalsIgnoreCase("fly")){
			if (!player.hasPermission("jcommands.fly")){
				Permissions.noPermissionMessage(player);
				return true;
			}
			if(args.length == 0){
				
                player_data = PlayerData.getConfig(player.getUniqueId().toString());
                    // getBoolean gives false for a missing key, so a player with no stored state
                    // is switched on by the first use: "fly" is saved as true and flight is
                    // enabled.
                    if(player_data.getBoolean("fly") == false){
                        player_data.set("fly", true);
                        // The new flag is written to the player's data file on every toggle,
                        // before the live flight state is changed.
                        PlayerData.save(player.getUniqueId().toString(), player_data);
                        player.setAllowFlight(true);
                        player.setFlying(true);
                        player.sendMessage(ChatColor.GRAY + "You can fly now, just double tap space.");
                        Log.command(player, commandLabel, "(On)");
                       
                    }else{
                        player_data.set("fly", false);
                        PlayerData.save(player.getUniqueId().toString(), player_data);
                        player.setFlying(false);
                        player.setAllowFlight(false);
                        player.sendMessage(ChatColor.GRAY + "You cannot fly now.");
                        Log.command(player, commandLabel, "(Off)");
                        // After disabling, creative-mode players get flight back, so the command
                        // never grounds a player whose game mode grants flight; other modes stay
                        // grounded.
                        if (player.getGameMode() == GameMode.CREATIVE){
                            player.setAllowFlight(true);
                            player.setFlying(true);
                        }else{
                        	player.setAllowFlight(false);
                            player.setFlying(false);
                        }
                    }
			} else if(args.length == 1){
				// Targeting another player needs jcommands.fly.others in addition to the
				// jcommands.fly permission checked above.
				if (!player.hasPermission("jcommands.fly.others")){
					Permissions.noPermissionMessage(player);
					return true;
				}
			// getPlayer finds only online players, so the target must be online; the data read and
			// saved from here on belongs to the target's UUID, not the sender's.
			if(player.getServer().getPlayer(args[0]) != null){
				targetplayer = player.getServer().getPlayer(args[0]);
				player_data = PlayerData.getConfig(targetplayer.getUniqueId().toString());
				if(player_data.getBoolean("fly") == false){
                        player_data.set("fly", true);
                        PlayerData.save(targetplayer.getUniqueId().toString(), player_data);
                        targetplayer.setAllowFlight(true);
                        targetplayer.setFlying(true);
                        targetplayer.sendMessage(ChatColor.GRAY + "You can fly now, just double tap space.");
                        player.sendMessage(ChatColor.GRAY + targetplayer.getName() + " can fly now");
                        // The log entry carries the target's name followed by the new state,
                        // "(On)" here and "(Off)" in the other branch.
                        Log.command(player, commandLabel, targetplayer.getName() +  " (On)");
                       
                    }else{
                        player_data.set("fly", false);
                        PlayerData.save(targetplayer.getUniqueId().toString(), player_data);
                        targetplayer.setFlying(false);
                        targetplayer.setAllowFlight(false);
                        targetplayer.sendMessage(ChatColor.GRAY + "You cannot fly now.");
                        player.sendMessage(ChatColor.GRAY + targetplayer.getName() + " cannot fly now.");
                        Log.command(player, commandLabel, targetplayer.getName() +  " (Off)");
                        if (targetplayer.getGameMode() == GameMode.CREATIVE){
                            targetplayer.setAllowFlight(true);
                            targetplayer.setFlying(true);
                        }else{
                        	targetplayer.setAllowFlight(false);
                        	targetplayer.setFlying(false);
                        }
                    }
			} else player.sendMessage(ChatColor.RED + "Can't find that player, maybe they're offline. Try again.");
			} else if(args.length > 1){
				player.sendMessage(ChatColor.RED + "Error!");
				player.sendMessage(ChatColor.RED + "Usage: /" + commandLabel + " [player]");
			}
		}
		return true;
	}

}
