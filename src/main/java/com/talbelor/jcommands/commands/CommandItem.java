/*
 * Gives an in-game player with jcommands.item one ItemStack of a material matched by name. The
 * amount is 64, or the one given. The argument count is checked first.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Gives the player who runs it an item, 64 of it unless an amount is given.
 */
public class CommandItem implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("item")) {
			Player player = Commands.inGame(sender);
			if (player == null || !Commands.allowed(player, "jcommands.item")) return true;
			if (args.length < 1 || args.length > 2) {
				Commands.usage(player, commandLabel, "<item> [amount]");
				return true;
			}
			// matchMaterial returns null when no material matches the name, which leads to the
			// "doesn't exist" message below.
			Material material = Material.matchMaterial(args[0]);
			int amount;
			try {
				amount = args.length == 2 ? Integer.parseInt(args[1]) : 64;
			} catch (NumberFormatException e) {
				// A non-number becomes 0, so it gets the same "invalid" message as zero or a
				// negative amount.
				amount = 0;
			}
			// The material is checked before the amount, so a bad name and a bad number together
			// report only the name.
			if (material == null) player.sendMessage(ChatColor.RED + "That item doesn't exist");
			else if (amount < 1) player.sendMessage(ChatColor.RED + "That amount is invalid");
			else {
				player.getInventory().addItem(new ItemStack(material, amount));
				player.sendMessage(ChatColor.GRAY + "Given " + amount + " " + ChatColor.AQUA + material.name().toLowerCase());
				// The log entry holds the enum name and the amount, for example "DIAMOND 64".
				Commands.log(player, commandLabel, material.name() + " " + amount);
			}
		}
		return true;
	}

}
