/*
 * Flips an afk boolean kept in the player's data file, keyed by UUID, saves it and announces the
 * new state to all online players. Only in-game senders with jcommands.afk get past the check.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;
import com.talbelor.jcommands.settings.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Toggles the sender's "afk" flag and tells everyone. Moving clears it (PlayerListener).
 */
public class CommandAfk implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("afk")) {
			Player player = Commands.inGame(sender);
			if (player != null && Commands.allowed(player, "jcommands.afk")) {
				FileConfiguration data = PlayerData.getConfig(player.getUniqueId().toString());
				// A missing afk key reads as false, so the first /afk sets it to true and each
				// later use flips it again.
				boolean afk = !data.getBoolean("afk");
				data.set("afk", afk);
				// The file is saved before the broadcast, so the stored flag already matches what
				// everyone is told.
				PlayerData.save(player.getUniqueId().toString(), data);
				// The wording follows the new value: true gives "is now AFK", false gives "isn't
				// AFK anymore".
				Bukkit.broadcastMessage(afk ? ChatColor.GRAY + player.getName() + " is now " + ChatColor.AQUA + "AFK" + ChatColor.GRAY + "."
						: ChatColor.GRAY + player.getName() + " isn't " + ChatColor.AQUA + "AFK " + ChatColor.GRAY + "anymore.");
				Commands.log(sender, commandLabel);
			}
		}
		return true;
	}

}
