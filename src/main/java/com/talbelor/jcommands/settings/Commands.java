package com.talbelor.jcommands.settings;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * What the commands share: the permission check, the usage and not-found replies, the log entry,
 * and finding the player or world that a command acts on. Players and the console get the same
 * words; the console holds every permission.
 */
public class Commands {

	/**
	 * Tells a player who lacks the node and returns false. The console always passes.
	 */
	public static boolean allowed(CommandSender sender, String permission) {
		if (sender.hasPermission(permission)) return true;
		Permissions.noPermissionMessage((Player) sender);
		return false;
	}

	public static void usage(CommandSender sender, String commandLabel, String arguments) {
		sender.sendMessage(ChatColor.RED + "Error!");
		sender.sendMessage(ChatColor.RED + "Usage: /" + commandLabel + (arguments.isEmpty() ? "" : " " + arguments));
	}

	/**
	 * The online player whose name starts with the given text, or null after saying so.
	 */
	public static Player player(CommandSender sender, String name) {
		Player player = Bukkit.getServer().getPlayer(name);
		if (player == null) sender.sendMessage(ChatColor.RED + "Can't find that player, maybe they're offline. Try again.");
		return player;
	}

	/**
	 * The online player named by the one argument of a "<player>" command, needing
	 * jcommands.<command>, or null after replying.
	 */
	public static Player named(CommandSender sender, String command, String commandLabel, String[] args) {
		if (!allowed(sender, "jcommands." + command)) return null;
		if (args.length == 1) return player(sender, args[0]);
		usage(sender, commandLabel, "<player>");
		return null;
	}

	/**
	 * The player of a "[player]" command: the sender with no argument, needing
	 * jcommands.<command>, or the named player, needing jcommands.<command>.others as well. The
	 * console must name one. Returns null after replying.
	 */
	public static Player target(CommandSender sender, String command, String commandLabel, String[] args) {
		if (!allowed(sender, "jcommands." + command)) return null;
		if (args.length == 0 && sender instanceof Player) return (Player) sender;
		if (args.length != 1) usage(sender, commandLabel, sender instanceof Player ? "[player]" : "<player>");
		else if (allowed(sender, "jcommands." + command + ".others")) return player(sender, args[0]);
		return null;
	}

	/**
	 * The world of a "[world]" command: the sender's own with no argument, or the named one. The
	 * console must name one. Returns null after replying.
	 */
	public static World world(CommandSender sender, String command, String commandLabel, String[] args) {
		if (!allowed(sender, "jcommands." + command)) return null;
		if (args.length == 0 && sender instanceof Player) return ((Player) sender).getWorld();
		if (args.length != 1) {
			usage(sender, commandLabel, sender instanceof Player ? "[world]" : "<world>");
			return null;
		}
		World world = Bukkit.getServer().getWorld(args[0]);
		if (world == null) sender.sendMessage(ChatColor.RED + "That world doesn't exist");
		return world;
	}

	/**
	 * The sender as a player, or null after telling the console that the command is in-game only.
	 */
	public static Player inGame(CommandSender sender) {
		if (sender instanceof Player) return (Player) sender;
		sender.sendMessage("This command can be only used in-game!");
		return null;
	}

	public static void log(CommandSender sender, String commandLabel) {
		if (sender instanceof Player) Log.command((Player) sender, commandLabel);
		else Log.consoleCommand(commandLabel);
	}

	public static void log(CommandSender sender, String commandLabel, String other) {
		if (sender instanceof Player) Log.command((Player) sender, commandLabel, other);
		else Log.consoleCommand(commandLabel, other);
	}

}
