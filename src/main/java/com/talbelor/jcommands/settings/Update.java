/*
 * Runs the version check inside the constructor. It fetches the project's file list as JSON, takes
 * the last entry as the newest and logs whether its name equals "v" plus the plug-in's version.
 * Any failure, from network to parsing or casting, is caught and logged as a warning.
 */
package com.talbelor.jcommands.settings;

import com.talbelor.jcommands.Main;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Logger;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Asks the ServerMods API (system property jcommands.servermods.url) for the project's files and
 * logs whether the newest one is this version.
 */
public class Update {

	public Update(int projectID, String apiKey) {
		final Logger logger = Main.plugin.logger;
		final String prefix = "[jCommands] [VERSION CHECKER] ";
		try {
			URLConnection connection = new URL(System.getProperty("jcommands.servermods.url", "https://api.curseforge.com/servermods/files") + "?projectIds=" + projectID).openConnection();
			connection.addRequestProperty("X-API-Key", apiKey);
			connection.addRequestProperty("User-Agent", "jCommands Version Checker");
			JSONArray files = (JSONArray) new JSONParser().parse(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			if (files.isEmpty()) {
				logger.warning(prefix + "No files were found for jCommands.");
				return;
			}
			// Only the array order decides which file counts as newest; a list [v1.0, v1.1] seen
			// from version 1.0 logs that v1.1 is available.
			JSONObject newest = (JSONObject) files.get(files.size() - 1);
			if (!newest.get("name").equals("v" + Main.plugin.getDescription().getVersion())) {
				logger.info(prefix + "A new version is available: " + newest.get("name"));
				logger.info(prefix + "Download it here: " + newest.get("downloadUrl"));
			} else logger.info(prefix + "jCommands is up to date.");
		} catch (Exception e) {
			logger.warning(prefix + "Could not check for a new version: " + e);
		}
	}

}
