/*
 * Reacts to player events by loading and saving each player's YAML data file through PlayerData,
 * keyed by the UUID string. Each handler loads a fresh FileConfiguration and saves it back only
 * when it changes a value. Flags in that file (frozen, muted, god mode, afk, fly) are enforced
 * here by cancelling move, chat and damage events, and quitting clears some of them as the plugin
 * config directs. Command or plugin teleports and deaths record a /back location under the "back"
 * keys. On join, an old name-keyed file is converted before the UUID file is checked or created.
 */
package com.talbelor.jcommands.events;

import com.talbelor.jcommands.Main;
import com.talbelor.jcommands.settings.Log;
import com.talbelor.jcommands.settings.PlayerData;
import com.talbelor.jcommands.settings.User;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Holds no fields; state lives in the player files, the plugin config and User's static maps, so
 * every handler reloads what it reads.
 */
public class PlayerListener implements Listener {

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerTeleport(PlayerTeleportEvent event) {
		// Stores the location the player is leaving as the /back target, overwriting any earlier
		// one. Only command teleports count: COMMAND, and PLUGIN, the cause of this plug-in's own
		// commands. Ender pearls and portals don't.
		Player player = event.getPlayer();
		// The file is loaded before the cause check, so it is read from disk even for teleports
		// that are not recorded.
		FileConfiguration config = PlayerData.getConfig(player.getUniqueId().toString());
		if (event.getCause() == PlayerTeleportEvent.TeleportCause.COMMAND || event.getCause() == PlayerTeleportEvent.TeleportCause.PLUGIN) {
			config.set("back.enabled", true);
			config.set("back.x", event.getFrom().getX());
			config.set("back.y", event.getFrom().getY());
			config.set("back.z", event.getFrom().getZ());
			// Yaw and pitch are floats; casting stores them as doubles, the same form
			// setWarpLocation writes.
			config.set("back.yaw", (double) event.getFrom().getYaw());
			config.set("back.pitch", (double) event.getFrom().getPitch());
			config.set("back.world", event.getFrom().getWorld().getName());
			PlayerData.save(player.getUniqueId().toString(), config);
		}
	}

	/**
	 * When a player dies, this lets the player  /back to where they died.
	 * @param event
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onDeathBack (EntityDeathEvent event) {
		if (event.getEntity() instanceof Player) {
			Player player = (Player) event.getEntity();
			// Without this permission nothing is written, so any earlier /back target from a
			// teleport is kept.
			if (player.hasPermission("jcommands.back.ondeath")) {
				FileConfiguration config = PlayerData.getConfig(player.getUniqueId().toString());

				config.set("back.enabled", true);
				// At death the player's location is the death spot, so it is read from the player
				// rather than from the event.
				config.set("back.x", player.getLocation().getX());
				config.set("back.y", player.getLocation().getY());
				config.set("back.z", player.getLocation().getZ());
				config.set("back.yaw", (double) player.getLocation().getYaw());
				config.set("back.pitch", (double) player.getLocation().getPitch());
				config.set("back.world", player.getWorld().getName());
				PlayerData.save(player.getUniqueId().toString(), config);
				player.sendMessage(ChatColor.GRAY + "To teleport back to your death spot, do /back");
			}

		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		FileConfiguration config = PlayerData.getConfig(player.getUniqueId().toString());
		// The method doesn't return after cancelling, so a frozen player who is AFK still has AFK
		// cleared and the warp-delay check still runs.
		if (config.getBoolean("frozen")) event.setCancelled(true);

		// AFK
		if (config.getBoolean("afk")) {
			// Cleared and saved on the first move, so later moves find afk false and the broadcast
			// goes out once.
			config.set("afk", false);
			PlayerData.save(player.getUniqueId().toString(), config);

			Bukkit.getServer().broadcastMessage(ChatColor.GRAY + player.getName() + " isn't " + ChatColor.AQUA
					+ "AFK " + ChatColor.GRAY + "anymore.");
		}

		/* Warp delay */
		final int WTDelay = Main.plugin.getConfig().getInt("Warps.Teleport Delay");

		//check if they are being delayed for /warp or /home
		if (User.delaylist.containsKey(player.getName()) && WTDelay > 0) {
			// Runs only when the player is in delaylist and the configured delay is above 0; with
			// a delay of 0 moving never cancels. Players with the bypass permission get
			// enableDelay instead.
			if (!player.hasPermission("jcommands.teleportbypass")) {
				User.disableDelay(player);
				player.sendMessage(ChatColor.RED + "You moved! Teleport cancelled");
			}
			else User.enableDelay(player);	
		}

		// This map is keyed by the lowercased name, while delaylist uses the name as typed.
		if (User.smootht_hash.containsKey(player.getName().toLowerCase())) {
			event.setCancelled(true);
		}

	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		Player player = event.getPlayer();
		FileConfiguration config = PlayerData.getConfig(player.getUniqueId().toString());

		// This event can fire off the main thread, so the file read here can run asynchronously.
		if (config.getBoolean("muted")) event.setCancelled(true);
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onEntityDamage(EntityDamageEvent event){
		if (event.getEntity() instanceof Player) {
			Player player = (Player) event.getEntity();
			FileConfiguration config = PlayerData.getConfig(player.getUniqueId().toString());

			// The key contains a space; every damage cause is cancelled while it is true.
			if (config.getBoolean("god mode")) {
				event.setCancelled(true);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerLogin(PlayerLoginEvent event) {
		Player player = event.getPlayer();
		FileConfiguration config = PlayerData.getConfig(player.getUniqueId().toString());
		String banReason = config.getString("ban reason");
		String banMessage = Main.plugin.getConfig().getString("Ban Message");

		// Only replaces the text of a ban the server already decided; it never bans anyone.
		// Without a stored reason, the plugin's "Ban Message" is shown.
		if (event.getResult() == PlayerLoginEvent.Result.KICK_BANNED) {
			if (!config.contains("ban reason")) event.setKickMessage(banMessage);
			else event.setKickMessage("Banned for: " + banReason);
		}

	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();

		// Converting first means a renamed file already exists below, so it isn't replaced by a
		// fresh one.
		if (PlayerData.hasOldConfig(player)) {
			PlayerData.convert(player);
		}

		// Configuration
		try {
			File file = PlayerData.getFile(player.getUniqueId().toString());
			if (!file.exists()) {
				// A failure here is only printed; the defaults are still written through
				// PlayerData.save.
				try { file.createNewFile(); }
				catch (IOException e) {
					e.printStackTrace();
				}

				FileConfiguration config = PlayerData.getConfig(player.getUniqueId().toString());

				config.set("name", player.getName());
				config.set("ip", User.getIP(player));
				// Epoch milliseconds, set here only when the file is first created.
				config.set("last login", System.currentTimeMillis());

				PlayerData.save(player.getUniqueId().toString(), config);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Loaded again so that it sees a file created or converted just above.
		FileConfiguration config = PlayerData.getConfig(player.getUniqueId().toString());

		// Keeps the stored name current when a player's name has changed since the last join, and
		// writes it into a converted file that has none.
		if (!player.getName().equals(config.getString("name"))) {
			config.set("name", player.getName());
			PlayerData.save(player.getUniqueId().toString(), config);
		}

		// No join message
		if (Main.plugin.getConfig().getBoolean("Player.No join message")) event.setJoinMessage("");

		// Join message
		PluginDescriptionFile pdfFile = Main.plugin.getDescription();
		// The version comes from the plugin's description file.
		if (Main.plugin.getConfig().getBoolean("Join message"))
			player.sendMessage("[" + ChatColor.BLUE + "jCommands" + ChatColor.WHITE
					+ "] " + ChatColor.BLUE + "This server's "
					+ "running v" + pdfFile.getVersion()+ " of jCommands.");
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		FileConfiguration config = PlayerData.getConfig(player.getUniqueId().toString());
		// Saves the server's own player data, separate from the plugin's file saved below.
		player.saveData();

		// Remove AFK on leave
		config.set("afk", false);

		// Remove fly on leave
		if (Main.plugin.getConfig().getBoolean("Player.Remove fly on leave")) config.set("fly", false);

		// Remove god mode on leave
		if (Main.plugin.getConfig().getBoolean("Player.Remove god mode on leave")) config.set("god mode", false);

		// Remove freeze on leave
		if (Main.plugin.getConfig().getBoolean("Player.Remove freeze on leave")) config.set("frozen", false);

		// Remove mute on leave
		if (Main.plugin.getConfig().getBoolean("Player.Remove mute on leave")) config.set("muted", false);

		// One save covers every reset; afk is always cleared, the rest only when their config
		// option is true.
		PlayerData.save(player.getUniqueId().toString(), config);

		// No quit message
		if (Main.plugin.getConfig().getBoolean("Player.No quit message")) event.setQuitMessage("");
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
		if (Main.plugin.getConfig().getBoolean("Log all commands")) {
			// Log.info ignores Log's doLog flag, so this depends only on "Log all commands"; the
			// message includes the slash and arguments.
			Log.info("[Log] " + event.getPlayer().getName() + " entered the command: "
					+ event.getMessage());
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void checkIfUnloadedChunk(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		Location location = player.getLocation();
		FileConfiguration config = PlayerData.getConfig(player.getUniqueId().toString());

		// Shifting by 4 divides by 16 and rounds down, turning block coordinates into chunk
		// coordinates: block 37 gives chunk 2, block -1 gives chunk -1.
		int x = location.getBlockX() >> 4;
		int z = location.getBlockZ() >> 4;

		if (!player.getWorld().isChunkLoaded(x, z)) {
			player.setAllowFlight(true);
			player.setFlying(true);
			User.enableSmoothT(player);
		}
		// Sets the final flight state regardless of the chunk check: flight stays on only in
		// creative mode or when "fly" is true, and both branches call disableSmoothT.
		if(!(player.getGameMode() == GameMode.CREATIVE) && !config.getBoolean("fly")){
			player.setAllowFlight(false);
			player.setFlying(false);
			User.disableSmoothT(player);
		} else {
			player.setAllowFlight(true);
			player.setFlying(true);
			User.disableSmoothT(player);
		}
	}

}
