/*
 * Handles /delwarp. After the permission check it needs exactly one argument and refuses a name
 * the warp file lacks. Otherwise it deletes the warp through Warps, tells the sender and logs the
 * name.
 */
package com.talbelor.jcommands.commands.warp;

import com.talbelor.jcommands.settings.Commands;
import com.talbelor.jcommands.settings.WarpConfig;
import com.talbelor.jcommands.settings.Warps;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Deletes a warp.
 */
public class CommandDelwarp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("delwarp") && Commands.allowed(sender, "jcommands.delwarp")) {
			if (args.length != 1) Commands.usage(sender, commandLabel, "<warp name>");
			else if (!WarpConfig.WarpConfig.contains(args[0])) sender.sendMessage(ChatColor.RED + "Warp " + ChatColor.AQUA + args[0] + ChatColor.RED + " does not exist.");
			else {
				Warps.deleteWarpLocation(args[0]);
				sender.sendMessage(ChatColor.GRAY + "Warp " + ChatColor.AQUA + args[0] + ChatColor.GRAY + " has been deleted.");
				Commands.log(sender, commandLabel, args[0]);
			}
		}
		// Returns true in every branch, so Bukkit never adds its own usage text; each failure has
		// already replied to the sender.
		return true;
	}

}
