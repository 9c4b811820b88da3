/*
 * Handles the serverwebsite command by sending the Server.Website string from the plugin's config
 * to a permitted sender who gave no arguments.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.Main;
import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Tells the server's website, config key Server.Website.
 */
public class CommandServerwebsite implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("serverwebsite") && Commands.allowed(sender, "jcommands.serverwebsite")) {
			if (args.length != 0) {
				Commands.usage(sender, commandLabel, "");
				return true;
			}
			// getString returns null when the key is absent, and the concatenation then shows the
			// text null.
			sender.sendMessage(ChatColor.GRAY + "Server website: " + ChatColor.AQUA + Main.plugin.getConfig().getString("Server.Website"));
			Commands.log(sender, commandLabel);
		}
		return true;
	}

}
