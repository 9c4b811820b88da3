package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.Main;
import com.talbelor.jcommands.settings.Commands;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Kicks an online player with a reason or the configured "Kick Message".
 */
public class CommandKick implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("kick") && Commands.allowed(sender, "jcommands.kick")) {
			if (args.length == 0) Commands.usage(sender, commandLabel, "<player> [reason...]");
			else {
				Player target = Commands.player(sender, args[0]);
				if (target != null) {
					kick(sender, target, String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
					Commands.log(sender, commandLabel, target.getName());
				}
			}
		}
		return true;
	}

	/**
	 * Kicks with the reason, or "Kick Message" when it is empty, then tells everyone when
	 * "Broadcast kicks" is set, otherwise the sender.
	 */
	static void kick(CommandSender sender, Player target, String reason) {
		target.kickPlayer(reason.isEmpty() ? Main.plugin.getConfig().getString("Kick Message") : reason);
		String message = ChatColor.AQUA + target.getName() + ChatColor.GRAY + " has been kicked." + (reason.isEmpty() ? "" : " (" + reason + ")");
		if (Main.plugin.getConfig().getBoolean("Broadcast kicks")) Bukkit.broadcastMessage(message);
		else sender.sendMessage(message);
	}

}
