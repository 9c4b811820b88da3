/*
 * Sends a private message from the sender to one online player for the "message" command. The
 * first argument names the recipient, and every later argument is joined with single spaces into
 * the text, so at least two arguments are needed. Both sides get a bracketed line showing the
 * direction, with the console shown as "Console". The exchange is logged with the recipient's name
 * and the text. Player senders need jcommands.message, and offline recipients or too few arguments
 * produce error or usage lines.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Log;
import com.talbelor.jcommands.settings.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandMessage implements CommandExecutor{

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if((sender instanceof Player)){
			Player player = (Player) sender;
			Player targetplayer = null;
			if(cmd.getName().equalsIgnoreCase("message")){
				if (!player.hasPermission("jcommands.message")){
					Permissions.noPermissionMessage(player);
					return true;
				}
				try {
					StringBuilder message = new StringBuilder();
					// Joining starts at index 1 so the recipient name is left out; each word gets
					// a trailing space that trim removes, e.g. args {"a", "hi", "there"} give "hi
					// there".
					for (int i = 1; i < args.length; i++)
							message.append(args[i] + " ");
					// With only a recipient name the loop appends nothing, and this test sends the
					// usage instead of an empty message.
					if (args.length > 1){
						// getPlayer matches only online players, so a null result covers both
						// unknown and offline names.
						targetplayer = Bukkit.getServer().getPlayer(args[0]);
						if(targetplayer != null){
							player.sendMessage(ChatColor.GRAY + "[Me -> " + targetplayer.getName() + "] " + message.toString().trim());
							targetplayer.sendMessage(ChatColor.GRAY + "[" + player.getName() + " -> Me] " + message.toString().trim());
							Log.command(player, commandLabel, targetplayer.getName() + " " + message.toString().trim());
						} else{
							player.sendMessage(ChatColor.RED + "Can't find that player, maybe they're offline. Try again.");
						}
				} else{
					player.sendMessage(ChatColor.RED + "Error!");
					player.sendMessage(ChatColor.RED + "Usage: /" + commandLabel + " <player> <message>");
				}
				} catch (Exception e){
					player.sendMessage(ChatColor.RED + "Error!");
					player.sendMessage(ChatColor.RED + "Usage: /" + commandLabel + " <player> <message>");
				}
			}	else if(args.length < 1){
				player.sendMessage(ChatColor.RED + "Error!");
				player.sendMessage(ChatColor.RED + "Usage: /" + commandLabel + " <player> <message>");
			}
			return true;
		} else{
			if(cmd.getName().equalsIgnoreCase("message")){
			try {
				StringBuilder message = new StringBuilder();
				for (int i = 1; i < args.length; i++)
					        message.append(args[i] + " ");
				if (args.length > 1){
					Player targetplayer = Bukkit.getServer().getPlayer(args[0]);
					if(targetplayer != null){
					sender.sendMessage("[Me (console) -> " + targetplayer.getName() + "] " + message.toString().trim());
					// The recipient sees grey text, while the console's own copy on the line above
					// has no colour.
					targetplayer.sendMessage(ChatColor.GRAY + "[Console -> Me] " +  message.toString().trim());
					Log.consoleCommand(commandLabel, targetplayer.getName() + " " + message.toString().trim());
					} else{
						sender.sendMessage("Can't find that player, maybe they're offline. Try again.");
					}
			} else{
				sender.sendMessage("Error!");
				sender.sendMessage("Usage: /" + commandLabel + " <player> <message>");
			}
			} catch (Exception e){
				sender.sendMessage("Error!");
				sender.sendMessage("Usage: /" + commandLabel + " <player> <message>");
			}
		} else if(args.length < 1){
			sender.sendMessage("Error!");
			sender.sendMessage("Usage: /" + commandLabel + "<player> <message>");
		}
			return true;
	}
}
}
