package com.talbelor.jcommands.settings;

import com.talbelor.jcommands.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The warps, kept in plugins/jCommands/warps.yml relative to the server's working directory.
 */
public class WarpConfig {

	public static FileConfiguration WarpConfig;

	private static final File file = new File("plugins" + File.separator + "jCommands" + File.separator + "warps.yml");

	/**
	 * Loads the file (written empty when missing) and runs the jWarp import once when the config
	 * asks for it.
	 */
	public static void loadWarps() {
		WarpConfig = YamlConfiguration.loadConfiguration(file);
		if (!file.exists()) saveWarps();
		if (Main.plugin.getConfig().getBoolean("Import.jWarps warps.Perform") && !Main.plugin.getConfig().getBoolean("Import.jWarps warps.Completed")) {
			Warps.importWarps("CONSOLE");
			Main.plugin.getConfig().set("Import.jWarps warps.Completed", true);
			Main.plugin.saveConfig();
		}
	}

	public static void saveWarps() {
		file.getParentFile().mkdirs();
		try { WarpConfig.save(file); }
		catch (IOException e) { e.printStackTrace(); }
	}

	public static FileConfiguration getWarps() {
		return WarpConfig;
	}

}
