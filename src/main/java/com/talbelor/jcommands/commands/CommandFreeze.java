package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;
import com.talbelor.jcommands.settings.PlayerData;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Freezes an online player in place. Also holds the code that the other player-flag commands
 * share.
 */
public class CommandFreeze implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("freeze")) {
			flag(sender, commandLabel, Commands.named(sender, "freeze", commandLabel, args), "frozen", true, "frozen");
		}
		return true;
	}

	/**
	 * Sets a true/false key in the target's data, tells the target "You have been <done>." and
	 * anyone else who sent it "<name> has been <done>.". Does nothing for a null target.
	 */
	static void flag(CommandSender sender, String commandLabel, Player target, String key, boolean value, String done) {
		if (target == null) return;
		FileConfiguration data = PlayerData.getConfig(target.getUniqueId().toString());
		data.set(key, value);
		PlayerData.save(target.getUniqueId().toString(), data);
		target.sendMessage(ChatColor.GRAY + "You have been " + done + ".");
		if (target != sender) sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + " has been " + done + ".");
		Commands.log(sender, commandLabel, target.getName());
	}

}
