package com.talbelor.jcommands.settings;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Looks up the UUIDs of player names with Mojang's profiles API (system property
 * jcommands.profiles.url). Names Mojang does not know are left out of the result.
 */
public class UUIDFetcher implements Callable<Map<String, UUID>> {

	private final List<String> names;

	public UUIDFetcher(List<String> names) {
		this.names = names;
	}

	@Override
	public Map<String, UUID> call() throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("jcommands.profiles.url", "https://api.mojang.com/profiles/minecraft")).openConnection();
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setDoOutput(true);
		OutputStream out = connection.getOutputStream();
		out.write(JSONArray.toJSONString(names).getBytes("UTF-8"));
		out.close();
		Map<String, UUID> uuids = new HashMap<String, UUID>();
		for (Object profile : (JSONArray) new JSONParser().parse(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
			String id = (String) ((JSONObject) profile).get("id"), name = (String) ((JSONObject) profile).get("name");
			// Keyed by the name as asked for, which may differ in case from Mojang's.
			for (String asked : names) if (asked.equalsIgnoreCase(name)) name = asked;
			uuids.put(name, UUID.fromString(id.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5")));
		}
		return uuids;
	}

}
