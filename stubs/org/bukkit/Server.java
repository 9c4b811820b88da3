// Stand-in for Bukkit's Server: the worlds, the players and bans, the commands, and the console
// output; join and quit are the host's part.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	public final Map<String, World> worlds = new LinkedHashMap<>();
	/** Everyone who has joined, by lowercased name. */
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final List<Player> online = new ArrayList<>();
	/** Banned names, lowercased. */
	public final Set<String> banned = new HashSet<>();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	/** Prints one console line, colour codes stripped. */
	public static void print(String line) {
		System.out.println(ChatColor.stripColor(line));
	}

	public Server(String... worldNames) {
		for (String name : worldNames) worlds.put(name, new World(name));
		Logger root = Logger.getLogger("");
		for (Handler handler : root.getHandlers()) root.removeHandler(handler);
		// Replaces every root log handler, so all loggers print through print as "[LEVEL] message"
		// lines on standard output.
		root.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				print("[" + record.getLevel() + "] " + new SimpleFormatter().formatMessage(record));
				if (record.getThrown() != null) record.getThrown().printStackTrace(System.out);
			}

			@Override
			public void flush() {}

			@Override
			public void close() {}
		});
	}

	public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(online); }

	public OfflinePlayer[] getOfflinePlayers() { return players.values().toArray(new OfflinePlayer[0]); }

	/** The online player of that name, else the one whose name starts with it, ignoring case. */
	public Player getPlayer(String name) {
		Player found = null;
		for (Player player : online) {
			if (player.getName().equalsIgnoreCase(name)) return player;
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || player.getName().length() < found.getName().length())) found = player;
		}
		return found;
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = players.get(name.toLowerCase());
		return player != null ? player : new Player(name);
	}

	public World getWorld(String name) { return worlds.get(name); }

	public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }

	public int broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) player.sendMessage(message);
		console.sendMessage(message);
		return online.size();
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		// save-all gets a fixed reply here and saves no worlds, unlike a real server.
		if (words[0].equalsIgnoreCase("save-all")) {
			sender.sendMessage("Saved the worlds");
			return true;
		}
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			// A false result is passed back with no usage message sent, unlike Bukkit's
			// PluginCommand, which then sends the command's usage text if it has one.
			return command.getExecutor().onCommand(sender, command, words[0], args);
		} catch (Throwable e) {
			Logger.getLogger("Minecraft").log(java.util.logging.Level.SEVERE, "Unhandled exception executing '" + commandLine + "'", e);
			return false;
		}
	}

	public ConsoleCommandSender getConsoleSender() { return console; }

	public PluginCommand getPluginCommand(String name) { return commands.get(name); }

	public PluginManager getPluginManager() { return pluginManager; }

	public BukkitScheduler getScheduler() { return scheduler; }

	/**
	 * A fixed version string; a real server reports its own build.
	 */
	public String getVersion() { return "stand-in (MC: 1.8)"; }

	/** Logs a player in, refusing a banned one with the kick message, then joins them. */
	public Player join(String name) {
		Player player = players.containsKey(name.toLowerCase()) ? players.get(name.toLowerCase()) : new Player(name);
		if (player.isOnline()) return player;
		PlayerLoginEvent login = new PlayerLoginEvent(player, player.isBanned() ? PlayerLoginEvent.Result.KICK_BANNED
				: PlayerLoginEvent.Result.ALLOWED, "You are banned from this server.");
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print(name + " was refused: " + login.getKickMessage());
			return null;
		}
		online.add(player);
		PlayerJoinEvent join = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
		pluginManager.callEvent(join);
		players.put(name.toLowerCase(), player);
		if (join.getJoinMessage() != null && !join.getJoinMessage().isEmpty()) broadcastMessage(join.getJoinMessage());
		return player;
	}

	public void quit(Player player) {
		PlayerQuitEvent quit = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
		pluginManager.callEvent(quit);
		online.remove(player);
		if (quit.getQuitMessage() != null && !quit.getQuitMessage().isEmpty()) broadcastMessage(quit.getQuitMessage());
	}

}
