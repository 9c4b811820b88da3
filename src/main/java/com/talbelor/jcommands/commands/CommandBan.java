/*
 * Bans a player given by name, online or not. It writes the name and optional reason into that
 * player's data file by UUID, sets the ban flag, kicks the player if online, then tells everyone
 * or only the sender depending on "Broadcast bans".
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.Main;
import com.talbelor.jcommands.settings.Commands;
import com.talbelor.jcommands.settings.PlayerData;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Bans a player by name, online or not, keeping the reason under "ban reason" for the login
 * refusal and /banned.
 */
public class CommandBan implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("ban") && Commands.allowed(sender, "jcommands.ban")) {
			if (args.length == 0) Commands.usage(sender, commandLabel, "<player> [reason...]");
			else {
				OfflinePlayer target = Bukkit.getServer().getOfflinePlayer(args[0]);
				// Every argument after the name forms the reason, joined by spaces: ["Steve",
				// "griefing", "spawn"] gives "griefing spawn". With only a name, copyOfRange(args,
				// 1, 1) is empty and the reason is "".
				String reason = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
				FileConfiguration data = PlayerData.getConfig(target.getUniqueId().toString());
				// A name that never joined gets its file here, and PlayerListener.onPlayerJoin needs "name" in it.
				data.set("name", target.getName());
				// An empty reason is stored as null, and setting null removes the key in a Bukkit
				// configuration, so an older reason doesn't stay behind.
				data.set("ban reason", reason.isEmpty() ? null : reason);
				PlayerData.save(target.getUniqueId().toString(), data);
				target.setBanned(true);
				// An online player is kicked with the reason, or with the configured "Ban Message"
				// when none was given.
				if (target.isOnline()) target.getPlayer().kickPlayer(reason.isEmpty() ? Main.plugin.getConfig().getString("Ban Message") : reason);
				String message = ChatColor.AQUA + target.getName() + ChatColor.GRAY + " has been banned." + (reason.isEmpty() ? "" : " (" + reason + ")");
				if (Main.plugin.getConfig().getBoolean("Broadcast bans")) Bukkit.broadcastMessage(message);
				else sender.sendMessage(message);
				Commands.log(sender, commandLabel, target.getName());
			}
		}
		return true;
	}

}
