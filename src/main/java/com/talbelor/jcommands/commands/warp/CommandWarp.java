/*
 * Teleports a player to a named, enabled warp, optionally after a delay set in the plugin config.
 * A player needs jcommands.warp and either jcommands.warp.<name> or jcommands.warp.all.
 * jcommands.teleportbypass or a zero delay teleports at once. Otherwise the player is warned,
 * User.enableDelay is called, and a scheduled task moves the player when the delay ends. The entry
 * in User.delaylist ties the warning and the task together.
 */
package com.talbelor.jcommands.commands.warp;

import com.talbelor.jcommands.Main;
import com.talbelor.jcommands.settings.Log;
import com.talbelor.jcommands.settings.Permissions;
import com.talbelor.jcommands.settings.User;
import com.talbelor.jcommands.settings.WarpConfig;
import com.talbelor.jcommands.settings.Warps;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandWarp implements CommandExecutor {
	
	/**
	 * Read once when this executor is built, so a change to Warps.Teleport Delay is seen only by a
	 * new instance. It counts seconds, since the tick delay below is this value times 20.
	 */
	int wtime = Main.plugin.getConfig().getInt("Warps.Teleport Delay");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if (!(sender instanceof Player)) {
			
			sender.sendMessage("This command can be only used in-game!");
			
			return true;
			
		} else {
			
			
			Player player = (Player) sender;
			
			if(cmd.getName().equalsIgnoreCase("warp")) {
				if(!player.hasPermission("jcommands.warp")) {
					Permissions.noPermissionMessage(player);
				} else {
					if(args.length == 1) {
						// getBoolean gives false for an unknown warp too, so a missing warp and a
						// disabled one get the same reply.
						if(WarpConfig.WarpConfig.getBoolean(args[0] + ".enabled")) {
							
							if(player.hasPermission("jcommands.teleportbypass")) {
								// For /warp spawn this needs jcommands.warp.spawn or
								// jcommands.warp.all.
								if(player.hasPermission("jcommands.warp." + args[0]) || player.hasPermission("jcommands.warp.all")) {
									player.teleport(Warps.teleportToWarp(player, args[0]));									
									player.sendMessage(ChatColor.GRAY + "Successfully teleported to warp " + ChatColor.AQUA + args[0]);
									
									Log.command(player, commandLabel, args[0]);	
								} else {
									Permissions.noPermissionMessage(player);									
								}
							} else if (wtime == 0 && !player.hasPermission("jcommands.teleportbypass")) {
								if(player.hasPermission("jcommands.warp." + args[0]) || player.hasPermission("jcommands.warp.all")) {
									player.teleport(Warps.teleportToWarp(player, args[0]));									
									player.sendMessage(ChatColor.GRAY + "Successfully teleported to warp " + ChatColor.AQUA + args[0]);
									
									Log.command(player, commandLabel, args[0]);	
								} else {
									Permissions.noPermissionMessage(player);
								}	
							} else if (wtime > 0 && !player.hasPermission("jcommands.teleportbypass")) {
								if(player.hasPermission("jcommands.warp." + args[0]) || player.hasPermission("jcommands.warp.all")) {	
									player.sendMessage(ChatColor.RED + "DO NOT MOVE! " + ChatColor.GRAY + "You'll be teleported to " + ChatColor.AQUA + args[0] + ChatColor.GRAY + " in " + ChatColor.RED + wtime + ChatColor.GRAY + " second(s).");
									// The scheduled task below teleports only if User.delaylist
									// still holds this delay when it ends.
									User.enableDelay(player);
								} else {
									Permissions.noPermissionMessage(player);
									User.disableDelay(player);
								}
							}	
							// Scheduled on every path through this branch. Its check means only a
							// player without bypass whose delay in User.delaylist is still this one
							// is moved.
							final Object delay = User.delaylist.get(player.getName());
							// The task runs on the main server thread, and wtime * 20 converts
							// seconds to ticks, e.g. a delay of 3 gives 60 ticks.
							Main.plugin.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {
								@Override
								public void run() {
									// == compares the stored object itself, so if the player's
									// entry was replaced or removed after scheduling, the task
									// does nothing.
									if(!player.hasPermission("jcommands.teleportbypass") && delay != null && User.delaylist.get(player.getName()) == delay) {
										
										player.teleport(Warps.teleportToWarp(player, args[0]));									
										player.sendMessage(ChatColor.GRAY + "Successfully teleported to warp " + ChatColor.AQUA + args[0]);
										User.disableDelay(player);
										Log.command(player, commandLabel, args[0]);	
									}
								}
							}, wtime * 20L);
						} else {
							player.sendMessage(ChatColor.RED + "Warp " + ChatColor.AQUA + args[0] + ChatColor.RED + " does not exist/or isn't accessible!");
						}
					} else if(args.length > 1 || args.length < 1) {
						player.sendMessage(ChatColor.RED + "Error!");
						player.sendMessage(ChatColor.RED + "Usage: /" + commandLabel + " <warp name>");
					}
				}
			}
		}
		return true;
	}

}
