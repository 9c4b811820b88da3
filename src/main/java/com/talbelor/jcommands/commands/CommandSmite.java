/*
 * Handles the smite command along two paths chosen by argument count: with none, the in-game
 * sender strikes lightning at the block they face; otherwise Commands.target resolves a player and
 * lightning hits their location.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Strikes lightning on another online player, or, with no argument, on the block the sender faces.
 */
public class CommandSmite implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("smite")) {
			if (args.length == 0) {
				Player player = Commands.inGame(sender);
				if (player != null && Commands.allowed(player, "jcommands.smite")) {
					// The cast chooses the Set<Material> overload; a null set means only air is
					// looked through, up to 100 blocks.
					player.getWorld().strikeLightning(player.getTargetBlock((Set<Material>) null, 100).getLocation());
					Commands.log(player, commandLabel);
				}
			} else {
				Player target = Commands.target(sender, "smite", commandLabel, args);
				if (target != null) {
					target.getWorld().strikeLightning(target.getLocation());
					// Only the argument path messages the sender.
					sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + " has been smitten.");
					Commands.log(sender, commandLabel, target.getName());
				}
			}
		}
		return true;
	}

}
