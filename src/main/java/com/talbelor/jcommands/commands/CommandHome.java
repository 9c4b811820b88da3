/*
 * Sends an in-game player to the location stored under home in their data file. This happens at
 * once, or after "Warps.Teleport Delay" seconds. The delayed path puts the player in
 * User.delaylist and schedules a sync task. The task teleports only if that same entry is still
 * there, so anything that removes or replaces the entry cancels it.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.Main;
import com.talbelor.jcommands.settings.Commands;
import com.talbelor.jcommands.settings.PlayerData;
import com.talbelor.jcommands.settings.User;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Teleports oneself home, with the same delay, bypass and cancel-on-move rules as /warp.
 */
public class CommandHome implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("home")) {
			Player player = Commands.inGame(sender);
			if (player != null && Commands.allowed(player, "jcommands.home")) {
				FileConfiguration data = PlayerData.getConfig(player.getUniqueId().toString());
				// The delay is read on each use, so a config change applies to the next /home. A
				// missing key reads as 0, which teleports at once.
				int delay = Main.plugin.getConfig().getInt("Warps.Teleport Delay");
				if (args.length != 0) Commands.usage(player, commandLabel, "");
				else if (!data.contains("home.world")) player.sendMessage(ChatColor.RED + "You have not set a home yet.");
				else if (delay == 0 || player.hasPermission("jcommands.teleportbypass")) teleport(player, data, commandLabel);
				else {
					player.sendMessage(ChatColor.RED + "DO NOT MOVE! " + ChatColor.GRAY + "You'll be teleported home in " + ChatColor.RED + delay + ChatColor.GRAY + " second(s).");
					User.enableDelay(player);
					// Keeps the exact object enableDelay stored. The task later compares with ==,
					// so a removed or replaced entry makes the task skip the teleport.
					Object pending = User.delaylist.get(player.getName());
					// Runs on the main thread after delay * 20 ticks, using long arithmetic: a
					// 3-second delay waits 60 ticks.
					Main.plugin.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {
						@Override
						public void run() {
							if (User.delaylist.get(player.getName()) == pending) {
								// data was read when the command ran, so the home saved at that
								// moment is used even if it changes during the wait.
								teleport(player, data, commandLabel);
								// The pending entry is cleared only after a teleport that went
								// ahead.
								User.disableDelay(player);
							}
						}
					}, delay * 20L);
				}
			}
		}
		return true;
	}

	private static void teleport(Player player, FileConfiguration data, String commandLabel) {
		player.teleport(CommandBack.location(data, "home"));
		player.sendMessage(ChatColor.GRAY + "Teleported home.");
		Commands.log(player, commandLabel);
	}

}
