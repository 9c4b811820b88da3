// Stand-in for Bukkit's PluginDescriptionFile: the name, version, main class and commands of plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> map;

	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> loaded = new Yaml().load(stream);
		map = loaded;
	}

	/**
	 * A missing key gives the text null here, while Bukkit rejects such a plugin.yml.
	 */
	public String getName() { return String.valueOf(map.get("name")); }

	public String getVersion() { return String.valueOf(map.get("version")); }

	public String getMain() { return String.valueOf(map.get("main")); }

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Object commands = map.get("commands");
		return commands == null ? new LinkedHashMap<>() : (Map<String, Map<String, Object>>) commands;
	}

}
