/*
 * Posts a form-encoded usage report on a repeating async task: plugin name, version, a per-server
 * random guid, server version and online player count. The constructor loads or creates the shared
 * PluginMetrics config with opt-out and guid defaults. start reads that config to decide whether
 * to schedule anything at all.
 */
package com.talbelor.jcommands.settings;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Reports the plug-in's use every 15 minutes to MCStats (system property jcommands.metrics.url),
 * unless plugins/PluginMetrics/config.yml says opt-out: true.
 */
public class MetricsLite {

	private final Plugin plugin;

	private final YamlConfiguration config;

	public MetricsLite(Plugin plugin) throws IOException {
		this.plugin = plugin;
		File file = new File("plugins" + File.separator + "PluginMetrics" + File.separator + "config.yml");
		// A missing file loads as empty, so the defaults below supply the first guid; the file is
		// written only when it did not exist, which keeps a saved guid across restarts.
		config = YamlConfiguration.loadConfiguration(file);
		config.addDefault("opt-out", false);
		config.addDefault("guid", UUID.randomUUID().toString());
		config.options().copyDefaults(true);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			config.save(file);
		}
	}

	/**
	 * Starts the reporting task, or returns false when the server has opted out.
	 */
	public boolean start() {
		if (config.getBoolean("opt-out")) return false;
		// The first run has delay 0, then it repeats every 15 × 60 × 20 = 18000 ticks, which at 20
		// ticks per second is 15 minutes.
		plugin.getServer().getScheduler().scheduleAsyncRepeatingTask(plugin, new Runnable() {
			@Override
			public void run() {
				try {
					String[] fields = { "plugin", plugin.getDescription().getName(), "version", plugin.getDescription().getVersion(),
							"guid", config.getString("guid"), "server", Bukkit.getVersion(), "players", String.valueOf(Bukkit.getOnlinePlayers().size()) };
					StringBuilder data = new StringBuilder();
					// Fields come in name/value pairs, so i steps by 2; the first pair gets no
					// leading &, giving plugin=…&version=… with each value URL-encoded.
					for (int i = 0; i < fields.length; i += 2) {
						data.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
					}
					HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("jcommands.metrics.url", "http://report.mcstats.org")
							+ "/plugin/" + URLEncoder.encode(plugin.getDescription().getName(), "UTF-8")).openConnection();
					connection.setRequestMethod("POST");
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					connection.setDoOutput(true);
					OutputStream out = connection.getOutputStream();
					out.write(data.toString().getBytes("UTF-8"));
					out.close();
					// Reading the response completes the exchange and its body is ignored; an HTTP
					// error status surfaces as an IOException and is logged below.
					connection.getInputStream().close();
				} catch (IOException e) {
					plugin.getLogger().warning("Could not send metrics: " + e);
				}
			}
		}, 0, 15 * 60 * 20);
		return true;
	}

}
