/*
 * Tells the sender the IP address of the online player chosen by Commands.named for ip, as given
 * by User.getIP, and logs whose address was shown.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;
import com.talbelor.jcommands.settings.User;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shows an online player's IP address.
 */
public class CommandIp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("ip")) {
			// When the result is null, nothing more happens here.
			Player target = Commands.named(sender, "ip", commandLabel, args);
			if (target != null) {
				sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + "'s IP address is " + User.getIP(target));
				// Only the target's name is logged, not the address.
				Commands.log(sender, commandLabel, target.getName());
			}
		}
		return true;
	}

}
