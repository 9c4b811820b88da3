/*
 * Handles /importwarps, which takes no arguments: it has Warps import the jWarp warps under the
 * sender's name, then replies and logs the command.
 */
package com.talbelor.jcommands.commands.warp;

import com.talbelor.jcommands.settings.Commands;
import com.talbelor.jcommands.settings.Warps;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Imports the warps of jWarp from plugins/jWarp/warps.yml, overwriting those with the same name.
 */
public class CommandImportwarps implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("importwarps") && Commands.allowed(sender, "jcommands.importwarps")) {
			if (args.length != 0) Commands.usage(sender, commandLabel, "");
			else {
				Warps.importWarps(sender.getName());
				// The reply is the same whatever the import found or failed on, so the actual
				// outcome is only in the server log.
				sender.sendMessage(ChatColor.GRAY + "Imported the warps from jWarp, if it has any. The server log has the details.");
				Commands.log(sender, commandLabel);
			}
		}
		return true;
	}

}
