/*
 * Handles the put command: the in-game sender names an online player, who is teleported onto the
 * block the sender is looking at, and both are messaged.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports an online player on top of the block one is facing.
 */
public class CommandPut implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("put")) {
			Player player = Commands.inGame(sender);
			// named is called only for an in-game sender, so target is non-null only when player
			// is too.
			Player target = player == null ? null : Commands.named(player, "put", commandLabel, args);
			if (target != null) {
				// The cast selects the Set<Material> overload; with a null set only air is looked
				// through, up to 100 blocks.
				Block block = player.getTargetBlock((Set<Material>) null, 100);
				// Lands on the block's corner one block up, e.g. a block at 10, 64, -3 gives 10.0,
				// 65.0, -3.0, with yaw and pitch 0.
				target.teleport(new Location(block.getWorld(), block.getX(), block.getY() + 1, block.getZ()));
				target.sendMessage(ChatColor.GRAY + "You have been put here by " + ChatColor.AQUA + player.getName() + ChatColor.GRAY + ".");
				player.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + " has been put where you are looking.");
				Commands.log(player, commandLabel, target.getName());
			}
		}
		return true;
	}

}
