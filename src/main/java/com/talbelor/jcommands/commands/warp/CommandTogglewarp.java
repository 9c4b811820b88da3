/*
 * Flips a warp's enabled flag. An existing warp that reads as enabled is switched off through
 * Warps.toggleWarpToFalse, any other existing warp is switched on, and the new state is reported
 * and logged. The console may use it without a permission check, while a player needs
 * jcommands.togglewarp. Names not present in WarpConfig are refused with a message.
 */
package com.talbelor.jcommands.commands.warp;

import com.talbelor.jcommands.settings.Log;
import com.talbelor.jcommands.settings.Permissions;
import com.talbelor.jcommands.settings.WarpConfig;
import com.talbelor.jcommands.settings.Warps;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTogglewarp implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(!(sender instanceof Player)) {
			
			if(args.length == 1) {
				
				if(WarpConfig.WarpConfig.contains(args[0])) {
					// getBoolean reads a missing enabled key as false, so an entry without it is
					// switched on.
					if((WarpConfig.WarpConfig.getBoolean(args[0] + ".enabled"))) {
						
						Warps.toggleWarpToFalse(args[0]);
						sender.sendMessage("Warp " + args[0] + " has been disabled!");
						
						// The suffix records the state after the toggle, not before it.
						Log.consoleCommand(commandLabel, args[0] + " (Disabled)");
					} else {
						
						Warps.toggleWarpToTrue(args[0]);
						sender.sendMessage("Warp " + args[0] + " has been enabled!");
						
						Log.consoleCommand(commandLabel, args[0] + " (Enabled)");
					}
				} else { 
					sender.sendMessage("You cannot toggle a warp if it's not been created!");
				}
			} else if(args.length > 1 || args.length < 1) {
				sender.sendMessage("Error!");
				sender.sendMessage("Usage: /" + commandLabel + " <warpname>");
			}
			
			return true;
		} else {
		
			Player player = (Player) sender;
		    
			if(cmd.getName().equalsIgnoreCase("togglewarp")) {
				// The player path checks the command name and the permission before looking at the
				// arguments.
				if(!player.hasPermission("jcommands.togglewarp")) {
						Permissions.noPermissionMessage(player);						
				} else {
					if(args.length == 1) {
					
						if(WarpConfig.WarpConfig.contains(args[0])) {
							if((WarpConfig.WarpConfig.getBoolean(args[0] + ".enabled"))) {
						
								Warps.toggleWarpToFalse(args[0]);
								
								player.sendMessage(ChatColor.GRAY + "Warp " + ChatColor.AQUA + args[0] + ChatColor.GRAY + " has been disabled!");
								
								Log.command(player, commandLabel, args[0] + " (Disabled)");
							} else {
								
								Warps.toggleWarpToTrue(args[0]);

								player.sendMessage(ChatColor.GRAY + "Warp " + ChatColor.AQUA + args[0] + ChatColor.GRAY + " has been enabled!");
								
								Log.command(player, commandLabel, args[0] + " (Enabled)");
							}
						} else {
							player.sendMessage(ChatColor.RED + "You cannot toggle a warp if it's not been created!");
						}
					} else if (args.length > 1 || args.length < 1) {
						player.sendMessage(ChatColor.RED + "Error!");
						player.sendMessage(ChatColor.RED + "Usage: /"  + commandLabel + " <warp name>");
					}
				}
			}
		}
		
		return true;
	}

}
