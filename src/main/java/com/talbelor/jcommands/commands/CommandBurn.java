/*
 * Sets a named online player on fire after checking jcommands.burn and the argument count. The
 * time is given in seconds, 10 by default, and converted to ticks at 20 per second.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets an online player on fire, for 10 seconds unless a number of seconds is given.
 */
public class CommandBurn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("burn") && Commands.allowed(sender, "jcommands.burn")) {
			// Only one or two arguments pass: the player name, then an optional whole number of
			// seconds.
			if (args.length < 1 || args.length > 2) {
				Commands.usage(sender, commandLabel, "<player> [seconds]");
				return true;
			}
			int seconds = 10;
			try {
				// The number is parsed before the player is looked up, so a bad number is reported
				// even when the name is also wrong.
				if (args.length == 2) seconds = Integer.parseInt(args[1]);
			} catch (NumberFormatException e) {
				sender.sendMessage(ChatColor.RED + args[1] + " is not a number.");
				return true;
			}
			Player target = Commands.player(sender, args[0]);
			if (target != null) {
				// Fire time is counted in ticks, 20 per second: "/burn Steve 5" gives 100 ticks.
				target.setFireTicks(seconds * 20);
				target.sendMessage(ChatColor.GRAY + "You are on fire!");
				if (target != sender) sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + " is burning for " + seconds + " seconds.");
				// The log entry holds the name and seconds, for example "Steve 10".
				Commands.log(sender, commandLabel, target.getName() + " " + seconds);
			}
		}
		return true;
	}

}
