/*
 * Counts the living entities in a world that are not players and reports the total. A player
 * sender with jcommands.countmobs may omit the world, and then the world they stand in is used, or
 * may name one; non-player senders must name one. When a named world does not resolve, getWorld
 * returns null, and the exception that follows inside the try is reported as "That world doesn't
 * exist".
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Log;
import com.talbelor.jcommands.settings.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class CommandCountmobs implements CommandExecutor{

	
@Override
public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
	if((sender instanceof Player)){
		Player player = (Player) sender;
	if(cmd.getName().equalsIgnoreCase("countmobs")){
		if (!player.hasPermission("jcommands.countmobs")){
			Permissions.noPermissionMessage(player);
			return true;
		}
	if (args.length == 0){
		int count=0;
		// The player's current world is looked up again by its name, which resolves to the same
		// world the player is in.
		for(LivingEntity entity : Bukkit.getServer().getWorld(player.getWorld().getName()).getLivingEntities()){
			// Only players are left out, so animals, villagers and any other living entity all add
			// to the total.
			if(entity.getType() != EntityType.PLAYER){
		count++;
			}
		}
		player.sendMessage(ChatColor.GRAY + "" + count + " mobs are in this world");
		Log.command(player, commandLabel);
	}else if(args.length == 1){
		try {
		int count=0;
		for(LivingEntity entity : Bukkit.getServer().getWorld(args[0]).getLivingEntities()){
			if(entity.getType() != EntityType.PLAYER){
		count++;
			}
		}
		player.sendMessage(ChatColor.GRAY + "" + count + " mobs are in that world (" + args[0] + ")");
		Log.command(player, commandLabel, args[0]);
		}catch (Exception e){
		player.sendMessage(ChatColor.RED + "That world doesn't exist");
		}
		} else if(args.length > 1){
			player.sendMessage(ChatColor.RED + "Error!");
			player.sendMessage(ChatColor.RED + "Usage: /" + commandLabel + " [world]");
		} 
		}
		return true;
}else{
	if(cmd.getName().equalsIgnoreCase("countmobs")){
	if(args.length == 1){
		try {
		int count=0;
		for(LivingEntity entity : Bukkit.getServer().getWorld(args[0]).getLivingEntities()){
			if(entity.getType() != EntityType.PLAYER){
				count++;
			}
		}
		sender.sendMessage("" + count + " mobs are in that world (" + args[0] + ")");
		Log.consoleCommand(commandLabel, args[0]);
		}catch (Exception e){
		sender.sendMessage("That world doesn't exist");
		}
	} else if(args.length > 1 || args.length < 1){
		sender.sendMessage("Error!");
		// For non-player senders the world is required, so the usage shows <world> rather than the
		// optional [world] given to players.
		sender.sendMessage("Usage: /" + commandLabel + " <world>");
	} 
}
return true;
}
}

}
