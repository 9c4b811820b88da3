/*
 * Handles the killall command by resolving a world through Commands.world, removing each living
 * entity in it whose type is not PLAYER, and reporting the count to the sender before logging the
 * world name.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

/**
 * Removes every living entity other than players from one's own world or a named one.
 */
public class CommandKillall implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("killall")) {
			World world = Commands.world(sender, "killall", commandLabel, args);
			if (world != null) {
				int removed = 0;
				// The counter grows only for entities actually removed, so a world holding only
				// players reports 0 mobs.
				for (LivingEntity entity : world.getLivingEntities()) {
					if (entity.getType() != EntityType.PLAYER) {
						entity.remove();
						removed++;
					}
				}
				sender.sendMessage(ChatColor.GRAY + "" + removed + " mobs have been removed from " + ChatColor.AQUA + world.getName());
				Commands.log(sender, commandLabel, world.getName());
			}
		}
		// Returning true keeps Bukkit from printing the command's usage text from plugin.yml.
		return true;
	}

}
