/*
 * Parses the /gm mode argument and applies it to the sender or to a named online player.
 * setGameMode is the shared step that switches the mode, tells both sides and logs, and /adventure
 * and /creative call it too. A second argument needs jcommands.gm.others as well as jcommands.gm.
 */
package com.talbelor.jcommands.commands;

import com.talbelor.jcommands.settings.Commands;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /gm: sets game mode 0/1/2, s/c/a or its full name on oneself or another online player.
 */
public class CommandGamemode implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("gm") && Commands.allowed(sender, "jcommands.gm")) {
			// A console has no game mode of its own, so it must name a player, and the usage text
			// changes to match.
			if (args.length == 0 || args.length > 2 || args.length == 1 && !(sender instanceof Player)) {
				Commands.usage(sender, commandLabel, sender instanceof Player ? "<mode> [player]" : "<mode> <player>");
				return true;
			}
			GameMode mode = mode(args[0]);
			if (mode == null) sender.sendMessage(ChatColor.RED + "That game mode doesn't exist");
			else if (args.length == 1) setGameMode(sender, (Player) sender, mode, commandLabel);
			else if (Commands.allowed(sender, "jcommands.gm.others")) {
				Player target = Commands.player(sender, args[1]);
				if (target != null) setGameMode(sender, target, mode, commandLabel);
			}
		}
		return true;
	}

	private static GameMode mode(String name) {
		for (GameMode mode : new GameMode[] {GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE}) {
			// Each mode matches three spellings: its number exactly, its full name, or its first
			// letter, the last two ignoring case. "c", "CREATIVE" and "1" all give CREATIVE.
			// Spectator is not in the array, so it never matches.
			if (name.equals("" + mode.getValue()) || name.equalsIgnoreCase(mode.name()) || name.equalsIgnoreCase(mode.name().substring(0, 1))) return mode;
		}
		return null;
	}

	public static void setGameMode(CommandSender sender, Player target, GameMode mode, String commandLabel) {
		// The lower-cased enum name, such as "survival", is the word shown in both messages.
		String name = mode.name().toLowerCase();
		target.setGameMode(mode);
		target.sendMessage(ChatColor.GRAY + "Your game mode is now " + name + ".");
		if (target != sender) sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + "'s game mode is now " + name + ".");
		Commands.log(sender, commandLabel, target.getName());
	}

}
