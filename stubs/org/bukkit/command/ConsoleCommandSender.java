// Stand-in for Bukkit's ConsoleCommandSender: the server console, which holds every permission.
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {

	@Override
	public void sendMessage(String message) { Server.print(message); }

	@Override
	public String getName() { return "CONSOLE"; }

	@Override
	public boolean hasPermission(String name) { return true; }

	@Override
	public boolean isOp() { return true; }

	@Override
	public Server getServer() { return Bukkit.getServer(); }

}
