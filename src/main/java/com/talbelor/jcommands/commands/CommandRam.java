/*
 * Handles the ram command by reading the JVM's Runtime figures and sending maximum, allocated and
 * free memory, each in whole megabytes.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Tells the JVM's maximum, allocated and free memory in MB.
 */
public class CommandRam implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("ram") && Commands.allowed(sender, "jcommands.ram")) {
			if (args.length != 0) {
				Commands.usage(sender, commandLabel, "");
				return true;
			}
			Runtime runtime = Runtime.getRuntime();
			// 1024 * 1024 is 1048576 bytes; integer division truncates, so 1610612736 bytes shows
			// as 1536 MB and 1572863 bytes as 1 MB.
			long megabyte = 1024 * 1024;
			sender.sendMessage(ChatColor.GRAY + "Maximum memory: " + runtime.maxMemory() / megabyte + " MB");
			sender.sendMessage(ChatColor.GRAY + "Allocated memory: " + runtime.totalMemory() / megabyte + " MB");
			// freeMemory is the unused part of the allocated total, not of the maximum.
			sender.sendMessage(ChatColor.GRAY + "Free memory: " + runtime.freeMemory() / megabyte + " MB");
			Commands.log(sender, commandLabel);
		}
		return true;
	}

}
