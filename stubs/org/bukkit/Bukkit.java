// Stand-in for Bukkit's Bukkit: static access to the one running server.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static Server server;

	public static Server getServer() { return server; }

	public static void setServer(Server server) { Bukkit.server = server; }

	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

	public static OfflinePlayer[] getOfflinePlayers() { return server.getOfflinePlayers(); }

	public static Player getPlayer(String name) { return server.getPlayer(name); }

	public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }

	public static World getWorld(String name) { return server.getWorld(name); }

	public static List<World> getWorlds() { return server.getWorlds(); }

	public static int broadcastMessage(String message) { return server.broadcastMessage(message); }

	public static boolean dispatchCommand(CommandSender sender, String commandLine) { return server.dispatchCommand(sender, commandLine); }

	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }

	public static BukkitScheduler getScheduler() { return server.getScheduler(); }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }

	public static String getVersion() { return server.getVersion(); }

}
