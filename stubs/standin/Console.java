// The stand-in server's console (the host's part, not Bukkit API): starts the worlds, loads
// plugin.yml and the plug-in's main class, binds its commands, enables it, then runs the lines
// typed at standard input until "stop" or its end, and disables it.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class Console {

	public final Server server = new Server("world", "world_nether");
	private final URL pluginYml = Console.class.getClassLoader().getResource("plugin.yml");
	private final PluginDescriptionFile description;
	private Plugin plugin;

	public Console() throws Exception {
		Bukkit.setServer(server);
		description = new PluginDescriptionFile(pluginYml.openStream());
		for (String name : description.getCommands().keySet()) server.commands.put(name, new PluginCommand(name));
		enable();
	}

	/** Loads the plug-in's classes afresh, as a server does for each plug-in, and enables it. */
	private void enable() throws Exception {
		final String prefix = description.getMain().substring(0, description.getMain().lastIndexOf('.') + 1);
		ClassLoader loader = new URLClassLoader(new URL[] { new URL(pluginYml, ".") }, Console.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (!name.startsWith(prefix)) return super.loadClass(name, resolve);
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					return loaded != null ? loaded : findClass(name);
				}
			}
		};
		plugin = (Plugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		server.getPluginManager().enablePlugin(plugin);
	}

	public void stop() { server.getPluginManager().disablePlugin(plugin); }

	private Player online(String name) {
		Player player = server.getPlayer(name);
		if (player == null) Server.print(name + " is not online");
		return player;
	}

	private boolean fire(Event event) {
		server.getPluginManager().callEvent(event);
		return !(event instanceof Cancellable && ((Cancellable) event).isCancelled());
	}

	/** Runs one console line. */
	public void run(String line) throws Exception {
		String[] words = line.trim().split(" +");
		Player player;
		if (words[0].endsWith(":")) {
			if ((player = online(words[0].substring(0, words[0].length() - 1))) == null) return;
			String text = line.substring(line.indexOf(':') + 1).trim();
			if (!text.startsWith("/")) {
				// The chat event runs here on the console thread, while a Bukkit server fires it
				// off the main thread for player chat.
				if (fire(new AsyncPlayerChatEvent(player, text))) server.broadcastMessage("<" + player.getName() + "> " + text);
			} else if (fire(new PlayerCommandPreprocessEvent(player, text))) server.dispatchCommand(player, text.substring(1));
		} else if (words[0].equals("join")) server.join(words[1]);
		else if (words[0].equals("quit")) {
			if ((player = online(words[1])) != null) server.quit(player);
		} else if (words[0].equals("op")) ((Player) server.getOfflinePlayer(words[1])).setOp(true);
		else if (words[0].equals("perm")) ((Player) server.getOfflinePlayer(words[1])).permissions.add(words[2]);
		else if (words[0].equals("move")) {
			if ((player = online(words[1])) == null) return;
			Location to = new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4]), player.getLocation().getYaw(), player.getLocation().getPitch());
			if (fire(new PlayerMoveEvent(player, player.getLocation()))) player.location = to;
			Server.print(player.getName() + (player.location == to ? " moved to " : " was held at ") + player.getLocation());
		} else if (words[0].equals("place")) {
			if ((player = online(words[1])) == null) return;
			Material material = Material.valueOf(words[2].toUpperCase());
			Block block = player.getTargetBlock(null, 5);
			Event event = material.name().endsWith("_BUCKET") ? new PlayerBucketEmptyEvent(player, material)
					: material == Material.FLINT_AND_STEEL ? new BlockIgniteEvent(BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL)
					: material == Material.EXPLOSIVE_MINECART ? new PlayerInteractEvent(player, new ItemStack(material, 1))
					: new BlockPlaceEvent(new Block(block.getWorld(), block.getX(), block.getY(), block.getZ(), material));
			Server.print(material + (fire(event) ? " was placed" : " was not placed"));
		} else if (words[0].equals("spread")) {
			Server.print(fire(new BlockIgniteEvent(BlockIgniteEvent.IgniteCause.SPREAD)) ? "Fire spread" : "Fire did not spread");
		} else if (words[0].equals("damage")) {
			if ((player = online(words[1])) == null) return;
			double amount = Double.parseDouble(words[2]);
			if (fire(new EntityDamageEvent(player))) player.setHealth(Math.max(0, player.getHealth() - amount));
			else Server.print(player.getName() + " took no damage");
		} else if (words[0].equals("wait")) server.getScheduler().advance((long) (Double.parseDouble(words[1]) * 20));
		else if (words[0].equals("reload")) {
			stop();
			enable();
		} else server.dispatchCommand(server.getConsoleSender(), line);
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if (line.trim().isEmpty()) continue;
			try {
				console.run(line);
			} catch (RuntimeException e) {
				Server.print("Could not run '" + line + "': " + e);
			}
		}
		console.stop();
	}

}
