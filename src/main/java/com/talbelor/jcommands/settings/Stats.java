package com.talbelor.jcommands.settings;

import com.talbelor.jcommands.Main;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.bukkit.Bukkit;

public class Stats {
	
	/**
	 * Does nothing unless "Plugin.Send Stats" is true. It sends the plugin's name and version,
	 * URL-encoded as UTF-8, as query parameters.
	 */
	public static void sendStartUpStats() {
		if (Main.plugin.getConfig().getBoolean("Plugin.Send Stats")) {
			System.out.println("[jCommands] [STATS] Sending 'start up' stats");
	        String url = null;
			try {
				url = String.format("http://www.plugin-stats.example/stats/get.php?name=%s&version=v%s",
						URLEncoder.encode(Bukkit.getServer().getPluginManager().getPlugin("jCommands").getDescription().getName(), "UTF-8"),
				        URLEncoder.encode(Bukkit.getServer().getPluginManager().getPlugin("jCommands").getDescription().getVersion(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
	        // Opening the input stream is what sends the request. The response is not read, and the
	        // stream is closed at once. Any failure, including a null url, only prints a warning.
	        try {
	            final URLConnection connection = new URL(url).openConnection();
	            connection.getInputStream().close();
	            System.out.println("[jCommands] [STATS] Sent 'start up' stats");
	        }
	        catch (Exception e) {
	            System.out.println("[jCommands] [STATS] [WARNING] Could not send stats to www.plugin-stats.example/stats");
	        }
		}
	}
}
