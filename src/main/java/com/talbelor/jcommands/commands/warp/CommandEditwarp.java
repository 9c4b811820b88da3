/*
 * Both sender paths follow the same steps. They require exactly an old and a new name and check
 * that the old name is a key in WarpConfig. They copy its enabled flag, coordinates, rotation and
 * world name into locals, remove it through Warps, and write the copy under the new name. Then
 * they report and log both names. The console path does not check the command name, while the
 * player path does so before its permission check. Only the reply colours and the log call differ
 * between the two paths.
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

/**
 * Renames a warp by reading its stored fields, deleting the old entry and then writing them under
 * the new name. The console needs no permission; a player needs jcommands.editwarp.
 */
public class CommandEditwarp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(!(sender instanceof Player)) {
			
			if(args.length == 2) {
				// The name is used as a Bukkit config path, where a dot separates sections, so a
				// name such as a.b is looked up as key b under section a.
				if(WarpConfig.WarpConfig.contains(args[0])) {
					
					// Every field is read before any write, because the old entry is deleted before
					// the copy is written.
					Boolean oldwarpEnabled = WarpConfig.WarpConfig.getBoolean(args[0] + ".enabled");
					
					// getDouble gives 0.0 for a missing key and getString gives null, so an entry
					// lacking a field is copied with those values.
					Double oldwarplocX = WarpConfig.WarpConfig.getDouble(args[0] + ".x");
					Double oldwarplocY = WarpConfig.WarpConfig.getDouble(args[0] + ".y");
					Double oldwarplocZ = WarpConfig.WarpConfig.getDouble(args[0] + ".z");
					Double oldwarplocYaw = WarpConfig.WarpConfig.getDouble(args[0] + ".yaw");
					Double oldwarplocPitch = WarpConfig.WarpConfig.getDouble(args[0] + ".pitch");
					String oldwarplocWorld = WarpConfig.WarpConfig.getString(args[0] + ".world");
					
					// The delete must come before the copy, or renaming a warp to its own name
					// would delete it.
					Warps.deleteWarpLocation(args[0]);
					Warps.editWarpLocation(args[1], oldwarpEnabled, oldwarplocX, oldwarplocY, oldwarplocZ, oldwarplocYaw, oldwarplocPitch, oldwarplocWorld);
					
					sender.sendMessage("Warp " + args[0] + " name changed to " + args[1] + ".");
					
					// The log detail is the old and new name joined by one space.
					Log.consoleCommand(commandLabel, args[0] + " " + args[1]);
				} else {
					sender.sendMessage("Warp " + args[0] + " does not exist.");
				}
			} else if (args.length > 2 || args.length < 2) {
				sender.sendMessage("Error!");
				sender.sendMessage("Usage: /" + commandLabel + " <old warp name> <new warp name>");
			}
			
			return true;
		} else {
			Player player = (Player) sender;
			
			// Unlike the console path, the player path ignores any other command name and returns
			// true without a reply.
			if(cmd.getName().equalsIgnoreCase("editwarp")) {
				if(!player.hasPermission("jcommands.editwarp")) {
					Permissions.noPermissionMessage(player);
				} else {
					// These are the same snapshot, delete and rewrite steps as the console path,
					// here with coloured replies.
					if(args.length == 2) {
						if(WarpConfig.WarpConfig.contains(args[0])) {
							
							Boolean oldwarpEnabled = WarpConfig.WarpConfig.getBoolean(args[0] + ".enabled");
							Double oldwarplocX = WarpConfig.WarpConfig.getDouble(args[0] + ".x");
							Double oldwarplocY = WarpConfig.WarpConfig.getDouble(args[0] + ".y");
							Double oldwarplocZ = WarpConfig.WarpConfig.getDouble(args[0] + ".z");
							Double oldwarplocYaw = WarpConfig.WarpConfig.getDouble(args[0] + ".yaw");
							Double oldwarplocPitch = WarpConfig.WarpConfig.getDouble(args[0] + ".pitch");
							String oldwarplocWorld = WarpConfig.WarpConfig.getString(args[0] + ".world");
							
							Warps.deleteWarpLocation(args[0]);
							Warps.editWarpLocation(args[1], oldwarpEnabled, oldwarplocX, oldwarplocY, oldwarplocZ, oldwarplocYaw, oldwarplocPitch, oldwarplocWorld);
							
							player.sendMessage(ChatColor.GRAY + "Warp " + ChatColor.AQUA + args[0] + ChatColor.GRAY +" name changed to " + ChatColor.AQUA + args[1] + ChatColor.GRAY + ".");
							
							Log.command(player, commandLabel, args[0] + " " + args[1]);
						} else {
							player.sendMessage(ChatColor.RED + "Warp " + ChatColor.AQUA + args[0] + ChatColor.RED + " does not exist.");
						}
					} else if (args.length > 2 || args.length < 2) {
						player.sendMessage(ChatColor.RED + "Error!");
						player.sendMessage(ChatColor.RED +"Usage: /" + commandLabel + " <old warp name> <new warp name>");
					}
				}
			}
			
			return true;
		}
	}

}
