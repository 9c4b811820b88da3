/*
 * Prints the plugin's name, version and credit lines for the "jcommands" command, with no
 * permission check. The version is taken from the plugin description held in Main.plugin.
 * Non-player senders get plain text and a console log entry. Players get the same information with
 * colour codes and a player log entry. Any argument turns the reply into a usage message.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.Main;
import com.talbelor.jcommands.settings.Log;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

public class CommandJcommands implements CommandExecutor{
	/**
	 * Set when the executor is constructed, so Main.plugin must already be assigned by then; the
	 * same description is reused on every call.
	 */
	PluginDescriptionFile pdfFile = Main.plugin.getDescription();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// The non-player branch returns early, so the code below can cast the sender to Player
		// without another check.
		if(!(sender instanceof Player)){
			if(cmd.getName().equalsIgnoreCase("jcommands")){
				if(args.length == 0){
						sender.sendMessage("jCommands v" + pdfFile.getVersion());
						sender.sendMessage("Useful commands for a server");
						sender.sendMessage(" ");
						sender.sendMessage("Made by Sam Fielder");
						sender.sendMessage("Twitters: " + "@samfielder_" + " & " + "@SamFielderDev");
						sender.sendMessage("Author's website: " + "http://www.author.example/");
						sender.sendMessage("Plugin website: " + "http://www.plugin.example/");
						sender.sendMessage("http://plugins.example/jcommands/");
						sender.sendMessage("Sponsor: " + "http://www.sponsor.example/");
						Log.consoleCommand(commandLabel);
						} else if(args.length > 0){
							sender.sendMessage("Too many arguments!");
						sender.sendMessage("Usage: /" + commandLabel);
							}
						} 
			return true;
		}
		Player player = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("jcommands")){
			if(args.length == 0){
				// Colour codes appear only in the player version; the console lines above carry
				// the same information without them.
				player.sendMessage("jCommands" + ChatColor.AQUA + ChatColor.ITALIC + " v" + pdfFile.getVersion());
				player.sendMessage("Useful commands for a server");
				player.sendMessage(" ");
				player.sendMessage("Made by Sam Fielder");
				player.sendMessage("Twitters: " + ChatColor.AQUA + "@samfielder_" + ChatColor.WHITE + " & " + ChatColor.AQUA + "@SamFielderDev");
				player.sendMessage("Author's website: " + ChatColor.AQUA + "http://www.author.example/");
				player.sendMessage("Plugin website: " + ChatColor.AQUA + "http://www.plugin.example/");
				player.sendMessage("BukkitDev: " + ChatColor.AQUA + "http://plugins.example/jcommands/");
				player.sendMessage("Sponsor: " + ChatColor.AQUA + "http://www.sponsor.example/");
				Log.command(player, commandLabel);
			} else if(args.length > 0){
				player.sendMessage(ChatColor.RED + "Too many arguments!");
			player.sendMessage(ChatColor.RED + "Usage: /" + commandLabel);
				}
			}
		
		return true;
		}
	}
