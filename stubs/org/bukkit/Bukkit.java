// Stand-in for Bukkit's Bukkit: static access to the one running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {

	private static Server server;

	public static Server getServer() { return server; }

	/**
	 * Replaces any server already set; Bukkit's own setter throws once one is set.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }

	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

	public static OfflinePlayer[] getOfflinePlayers() { return server.getOfflinePlayers(); }

	public static int broadcastMessage(String message) { return server.broadcastMessage(message); }

	public static boolean dispatchCommand(CommandSender sender, String commandLine) { return server.dispatchCommand(sender, commandLine); }

	public static String getVersion() { return server.getVersion(); }

}
