/*
 * Handles /warplist, which takes no arguments. It walks the top-level keys of the warp file and
 * replies with one comma-separated line, or with a no-warps message when the file has no keys.
 */
package com.talbelor.jcommands.commands.warp;

import com.talbelor.jcommands.settings.Commands;
import com.talbelor.jcommands.settings.WarpConfig;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Lists the warps, marking the disabled ones.
 */
public class CommandWarplist implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("warplist") && Commands.allowed(sender, "jcommands.warplist")) {
			if (args.length != 0) Commands.usage(sender, commandLabel, "");
			else {
				FileConfiguration warps = WarpConfig.getWarps();
				String list = "";
				for (String warp : warps.getConfigurationSection("").getKeys(false)) {
					// A warp whose enabled flag is false or absent gets the red suffix; for warps
					// a (enabled) and b (disabled) the reply reads "Warps: a, b (disabled)".
					list += (list.isEmpty() ? "" : ChatColor.GRAY + ", ") + ChatColor.AQUA + warp + (warps.getBoolean(warp + ".enabled") ? "" : ChatColor.RED + " (disabled)");
				}
				sender.sendMessage(list.isEmpty() ? ChatColor.GRAY + "There are no warps." : ChatColor.GRAY + "Warps: " + list);
				Commands.log(sender, commandLabel);
			}
		}
		return true;
	}

}
