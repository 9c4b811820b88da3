// Stand-in for Bukkit's Plugin: what the server and other code may ask of a plug-in.
package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class Plugin {

	public abstract PluginDescriptionFile getDescription();

	public abstract String getName();

	public abstract Server getServer();

	public abstract FileConfiguration getConfig();

	public abstract Logger getLogger();

	public abstract void onEnable();

	public abstract void onDisable();

}
