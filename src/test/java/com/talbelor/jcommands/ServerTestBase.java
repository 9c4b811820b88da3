package com.talbelor.jcommands;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;

import com.sun.net.httpserver.HttpServer;

import standin.Console;

/**
 * Starts the stand-in server with the plug-in enabled in a clean plugins folder, runs console
 * lines and returns what they printed. A local web server answers for Mojang, ServerMods and
 * MCStats with the replies that a test puts in {@link #replies}, keyed by path.
 */
public abstract class ServerTestBase {

	protected static final Map<String, String> replies = new HashMap<>();
	/** The last request body and X-API-Key header seen by the local web server, keyed by path. */
	protected static final Map<String, String> requests = new HashMap<>();

	static {
		try {
			HttpServer web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			web.createContext("/", exchange -> {
				String path = exchange.getRequestURI().getPath();
				requests.put(path, new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8) + exchange.getRequestHeaders().getFirst("X-API-Key"));
				byte[] reply = replies.getOrDefault(path, "[]").getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, reply.length);
				try (OutputStream out = exchange.getResponseBody()) { out.write(reply); }
			});
			web.start();
			String address = "http://localhost:" + web.getAddress().getPort();
			System.setProperty("jcommands.profiles.url", address + "/profiles");
			System.setProperty("jcommands.servermods.url", address + "/servermods");
			System.setProperty("jcommands.metrics.url", address);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] readAll(java.io.InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int read; (read = in.read(buffer)) > 0;) bytes.write(buffer, 0, read);
		return bytes.toByteArray();
	}

	protected Console console;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream original;

	@Before
	public void start() throws Exception {
		delete(new File("plugins"));
		original = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		console = new Console();
	}

	@After
	public void stop() {
		console.stop();
		System.setOut(original);
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) for (File child : children) delete(child);
		file.delete();
	}

	/** Runs console lines and returns what they printed. */
	protected String run(String... lines) throws Exception {
		int from = out.size();
		for (String line : lines) console.run(line);
		return new String(out.toByteArray(), from, out.size() - from, StandardCharsets.UTF_8);
	}

	/** Writes a file of text lines under plugins/. */
	protected static void write(String path, String... lines) throws IOException {
		File file = new File("plugins", path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
	}

	/** Sets keys in config.yml, as "key: value" lines, and reloads the plug-in. */
	protected void configure(String... settings) throws Exception {
		File file = new File("plugins/jCommands/config.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		for (String setting : settings) {
			String value = setting.substring(setting.lastIndexOf(": ") + 2);
			config.set(setting.substring(0, setting.lastIndexOf(": ")), value.equals("true") || value.equals("false")
					? (Object) Boolean.valueOf(value) : value.matches("-?\\d+") ? (Object) Integer.valueOf(value) : value);
		}
		config.save(file);
		run("reload");
	}

	protected Player player(String name) {
		return (Player) console.server.getOfflinePlayer(name);
	}

	/** The player's data file, as the plug-in last saved it. */
	protected FileConfiguration data(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/jCommands/players/" + player(name).getUniqueId() + ".yml"));
	}

}
