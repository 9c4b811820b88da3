/*
 * Teleports an in-game sender to three numeric coordinates in their current world while keeping
 * their yaw and pitch.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports oneself to coordinates in one's own world, keeping the direction one faces.
 */
public class CommandTpc implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("tpc")) {
			Player player = Commands.inGame(sender);
			if (player != null && Commands.allowed(player, "jcommands.tpc")) {
				if (args.length != 3) Commands.usage(player, commandLabel, "<x> <y> <z>");
				else {
					try {
						Location from = player.getLocation();
						// All three strings are parsed before teleport is called, so one bad
						// number throws before anyone moves; coordinates are used as given, e.g.
						// 10 64 -3 lands on the block corner, not its centre.
						player.teleport(new Location(player.getWorld(), Double.parseDouble(args[0]), Double.parseDouble(args[1]),
								Double.parseDouble(args[2]), from.getYaw(), from.getPitch()));
						// The message and log echo the raw argument text, not the parsed values.
						player.sendMessage(ChatColor.GRAY + "Teleported to " + ChatColor.AQUA + args[0] + " " + args[1] + " " + args[2] + ChatColor.GRAY + ".");
						Commands.log(player, commandLabel, args[0] + " " + args[1] + " " + args[2]);
					} catch (NumberFormatException e) {
						// A NumberFormatException from any of the three parses lands here.
						player.sendMessage(ChatColor.RED + "Those coordinates are invalid");
					}
				}
			}
		}
		return true;
	}

}
