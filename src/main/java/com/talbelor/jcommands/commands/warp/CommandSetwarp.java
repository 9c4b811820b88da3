/*
 * Creates or overwrites a warp for a player and refuses the console. With one argument,
 * Warps.setWarpLocation stores it from the player. With four, it writes the given x, y and z into
 * WarpConfig along with the player's current yaw, pitch and world. It also marks the warp enabled
 * and calls saveWarps.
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

public class CommandSetwarp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(!(sender instanceof Player)) {
			
			sender.sendMessage("This command can be only used in-game!");
			
			return true;
			
		} else {
			
			Player player = (Player) sender;
			
			if(cmd.getName().equalsIgnoreCase("setwarp")) {
				if(!player.hasPermission("jcommands.setwarp")) {
						Permissions.noPermissionMessage(player);
					} else {
					if(args.length == 1) {
						
						Warps.setWarpLocation(player, args[0]);

						player.sendMessage(ChatColor.GRAY + "Warp " + ChatColor.AQUA + args[0] + ChatColor.GRAY + " has been created/" + ChatColor.RED + "or overwritten" + ChatColor.GRAY + "!");
						player.sendMessage(ChatColor.GRAY + "To teleport to your new warp, do /warp " + ChatColor.AQUA + args[0]);
						
						Log.command(player, commandLabel, args[0]);
						
					} else if(args.length == 4) {
						try {
							// All three numbers are parsed before anything is written, so input
							// such as 10.5 or abc raises NumberFormatException and leaves the
							// config unchanged.
							int xCord = Integer.parseInt(args[1]);
							int yCord = Integer.parseInt(args[2]);
							int zCord = Integer.parseInt(args[3]);

							
							
							String warp = args[0];
							// Coordinates are stored as whole ints here, while yaw and pitch are
							// widened from float to Double.
							WarpConfig.WarpConfig.set(warp + ".enabled", true);
							WarpConfig.WarpConfig.set(warp + ".x", xCord);
							WarpConfig.WarpConfig.set(warp + ".y", yCord);
							WarpConfig.WarpConfig.set(warp + ".z", zCord);
							WarpConfig.WarpConfig.set(warp + ".yaw", Double.valueOf(player.getLocation().getYaw()));
							WarpConfig.WarpConfig.set(warp + ".pitch", Double.valueOf(player.getLocation().getPitch()));
							WarpConfig.WarpConfig.set(warp + ".world", player.getWorld().getName());
							WarpConfig.saveWarps();

							player.sendMessage(ChatColor.GRAY + "Warp " + ChatColor.AQUA + args[0] + ChatColor.GRAY + " has been created/" + ChatColor.RED + "or overwritten" + ChatColor.GRAY + "!");
							player.sendMessage(ChatColor.GRAY + "To teleport to your new warp, do /warp " + ChatColor.AQUA + args[0]);
							
							// The log detail repeats all four arguments separated by spaces.
							Log.command(player, commandLabel, args[0] + " " + args[1] + " " + args[2] + " " + args[3]);
							
						} catch (NumberFormatException e) {
							player.sendMessage(ChatColor.RED + "Those coordinates are invalid");
						}
						
					} else {
						player.sendMessage(ChatColor.RED + "Error!");
						player.sendMessage(ChatColor.RED + "Usage: /" + commandLabel + " <warp name>" + " [x, y, z]");
					}
				}
			}
		}
		
		return true;
	}

}
