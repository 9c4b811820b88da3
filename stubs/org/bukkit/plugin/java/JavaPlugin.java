// Stand-in for Bukkit's JavaPlugin: a plug-in's description, data folder, config.yml and logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin extends Plugin {

	private final PluginDescriptionFile description;
	private final File dataFolder;
	private final Logger logger;
	private FileConfiguration config;

	/** Reads plugin.yml through the class loader that loaded the plug-in. */
	public JavaPlugin() {
		description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		dataFolder = new File("plugins", description.getName());
		final String prefix = "[" + description.getName() + "] ";
		logger = new Logger(description.getName(), null) {
			@Override
			public void log(LogRecord record) {
				record.setMessage(prefix + record.getMessage());
				super.log(record);
			}
		};
		logger.setParent(Logger.getLogger(""));
	}

	@Override
	public PluginDescriptionFile getDescription() { return description; }

	@Override
	public String getName() { return description.getName(); }

	@Override
	public Server getServer() { return Bukkit.getServer(); }

	@Override
	public Logger getLogger() { return logger; }

	@Override
	public FileConfiguration getConfig() {
		// Only the data folder's file is read here, while Bukkit also sets the jar's config.yml as
		// defaults.
		if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save config.yml", e);
		}
	}

	@Override
	public void onEnable() {}

	@Override
	public void onDisable() {}

}
