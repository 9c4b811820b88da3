// Stand-in for Bukkit's ConfigurationSection: values under dotted paths, nested sections, and
// defaults that answer for unset paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	protected final Map<String, Object> map = new LinkedHashMap<>();
	private final ConfigurationSection root;
	private final String fullPath;
	/** Set on the root only. */
	protected ConfigurationSection defaults;

	protected ConfigurationSection() {
		root = this;
		fullPath = "";
	}

	private ConfigurationSection(ConfigurationSection root, String fullPath) {
		this.root = root;
		this.fullPath = fullPath;
	}

	/** The value stored here at that path, ignoring defaults. */
	private Object stored(String path) {
		ConfigurationSection section = this;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && section != null; i++) {
			Object child = section.map.get(keys[i]);
			section = child instanceof ConfigurationSection ? (ConfigurationSection) child : null;
		}
		return section == null ? null : section.map.get(keys[keys.length - 1]);
	}

	public Object get(String path) {
		if (path.isEmpty()) return this;
		Object value = stored(path);
		if (value == null && root.defaults != null) value = root.defaults.get(fullPath + path);
		return value;
	}

	public Object get(String path, Object def) {
		Object value = get(path);
		return value != null ? value : def;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		ConfigurationSection section = this;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.map.get(keys[i]);
			if (!(child instanceof ConfigurationSection)) {
				if (value == null) return;
				child = new ConfigurationSection(root, section.fullPath + keys[i] + ".");
				section.map.put(keys[i], child);
			}
			section = (ConfigurationSection) child;
		}
		String key = keys[keys.length - 1];
		if (value == null) section.map.remove(key);
		else if (value instanceof Map) {
			ConfigurationSection child = new ConfigurationSection(root, section.fullPath + key + ".");
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) child.set(String.valueOf(entry.getKey()), entry.getValue());
			section.map.put(key, child);
		} else section.map.put(key, value);
	}

	public boolean contains(String path) { return get(path) != null; }

	public void addDefault(String path, Object value) {
		if (root.defaults == null) root.defaults = new ConfigurationSection();
		root.defaults.set(fullPath + path, value);
	}

	/** The keys here, or with deep every path below. */
	public Set<String> getKeys(boolean deep) {
		// Lists stored keys only; Bukkit's getKeys also adds the default keys when the root's
		// copyDefaults option is on.
		Set<String> keys = new LinkedHashSet<>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			keys.add(entry.getKey());
			if (deep && entry.getValue() instanceof ConfigurationSection) {
				for (String key : ((ConfigurationSection) entry.getValue()).getKeys(true)) keys.add(entry.getKey() + "." + key);
			}
		}
		return keys;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public String getString(String path) { return getString(path, null); }

	public String getString(String path, String def) {
		Object value = get(path);
		return value != null ? value.toString() : def;
	}

	public boolean getBoolean(String path) { return getBoolean(path, false); }

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public int getInt(String path) { return getInt(path, 0); }

	public int getInt(String path, int def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	public long getLong(String path) { return getLong(path, 0); }

	public long getLong(String path, long def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : def;
	}

	public double getDouble(String path) { return getDouble(path, 0); }

	public double getDouble(String path, double def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : def;
	}

	/** The values as nested plain maps, for writing out. */
	protected Map<String, Object> toMap() {
		Map<String, Object> out = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			Object value = entry.getValue();
			out.put(entry.getKey(), value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value);
		}
		return out;
	}

	/** Copies in each default value whose path is unset. */
	protected void copyDefaults() {
		if (defaults == null) return;
		for (String path : defaults.getKeys(true)) {
			Object value = defaults.stored(path);
			if (!(value instanceof ConfigurationSection) && stored(path) == null) set(path, value);
		}
	}

}
