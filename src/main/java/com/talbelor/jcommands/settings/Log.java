package com.talbelor.jcommands.settings;

import com.talbelor.jcommands.Main;

import java.util.logging.Level;

import org.bukkit.entity.Player;

/**
 * Logs through the plugin's logger. The command methods below write only when doLog is set.
 */
public class Log {

	/**
	 * Read once when the class loads, so config changes take effect only after a reload.
	 * Main.plugin must already be set before Log is first used.
	 */
	static boolean doLog = Main.plugin.getConfig().getBoolean("Log all of jCommands commands");

	/**
	 * What is used for a typical command, /command.
	 * @param player
	 * @param command
	 * @param other
	 */
	public static void command(Player player, String command, String other) {
		if (doLog) Main.plugin.getLogger().log(Level.INFO, "[Command] " + player.getName() + ": /" + command + " " + other);
	}

	/**	
	 * What is used for just one command, /command.
	 * @param player
	 * @param command
	 */
	public static void command(Player player, String command) {
		if (doLog) Main.plugin.getLogger().log(Level.INFO, "[Command] " + player.getName() + ": /" + command);
	}

	/**
	 * What is used for the console when executing a command.
	 * @param command
	 */
	public static void consoleCommand(String command) {
		if (doLog) Main.plugin.getLogger().log(Level.INFO, "[Command] CONSOLE: /" + command);
	}

	/**
	 * What is used for the console when executing a command.
	 * @param command
	 * @param other
	 */
	public static void consoleCommand(String command, String other) {
		if (doLog) Main.plugin.getLogger().log(Level.INFO, "[Command] CONSOLE: /" + command + " " + other);
	}

	/**
	 * Standard INFO log message.
	 * @param msg
	 */
	public static void info(String msg) {
		// These three log unconditionally, regardless of doLog.
		Main.plugin.getLogger().log(Level.INFO, msg);
	}

	/**
	 * WARNING errors.
	 * @param msg
	 */
	public static void warning(String msg) {
		Main.plugin.getLogger().log(Level.WARNING, msg);
	}

	/**
	 * Severe errors.
	 * @param msg
	 */
	public static void severe(String msg) {
		Main.plugin.getLogger().log(Level.SEVERE, msg);
	}

}
