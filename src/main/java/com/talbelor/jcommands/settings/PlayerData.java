package com.talbelor.jcommands.settings;

import com.talbelor.jcommands.Main;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Player files live under plugins/jCommands/players, relative to the server's working directory.
 * Older files are named by lowercase player name, current ones by UUID string.
 */
public class PlayerData {

	/**
	 * Get the UUID of an online player.
	 * @param player
	 * @return
	 */
	public static String getUUID(Player player) {
		return player.getUniqueId().toString();
	}

	/**
	 * Get the UUID of an offline player.
	 * @param offlinePlayer	: e.g. Mojang
	 * @return
	 */
	public static UUID getOfflineUUID(String offlinePlayer) {
		// Looks up one name. Returns null when the lookup throws or the name is absent from the
		// response.
		UUIDFetcher fetcher = new UUIDFetcher(Arrays.asList(offlinePlayer));
		try { return fetcher.call().get(offlinePlayer); }
		catch (Exception e) {
			Main.plugin.getLogger().warning("Exception while running UUIDFetcher");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Will return the string of the player name from the UUID.
	 * @param UUID
	 * @return
	 */
	public static String getNameFromUUID(String UUID) {
		return getConfig(UUID).getString("name");
	}

	/**
	 * Get the configuration of a player file (.yml).
	 * @param UUID
	 * @return
	 */
	public static FileConfiguration getConfig(String UUID) {
		// When the file does not exist, Bukkit returns an empty configuration, so reads fall back
		// to defaults such as false or null.
		File file = new File("plugins" + File.separator +  "jCommands" + File.separator + "players" + File.separator
				+ UUID + ".yml");
		return YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * Allows an offline player to be edited.
	 * @param UUID
	 * @return
	 */
	public static User user(String UUID) {
		return new User();
	}

	public static File getFile(String UUID) {
		return new File("plugins" + File.separator + "jCommands" + File.separator + "players" + File.separator
				+ UUID + ".yml");
	}

	/**
	 * Checks for the old player file.
	 * @return
	 */
	public static boolean hasOldConfig(Player player) {
		File f = new File("plugins" + File.separator + "jCommands" + File.separator + "players"
				+ File.separator + player.getName().toLowerCase() + ".yml");
		if (!f.exists()) return false;
		return true;
	}

	/**
	 * Does nothing unless completed is false. Afterwards it sets "Converted player files" to true
	 * and saves, so the pass runs once until that option is reset.
	 */
	public static void convertAll(boolean completed) {
		if (completed ==  false) {
			Main.plugin.getLogger().info("[PLAYER DATA] Started converting player files...");

			for (OfflinePlayer oPlayer : Bukkit.getOfflinePlayers()) {
				File f = null;
				try {
					f = new File("plugins" + File.separator + "jCommands" + File.separator
							+ "players" + File.separator + oPlayer.getName().toLowerCase() + ".yml");
				} catch (Exception e) {
					Main.plugin.getLogger().warning("[PLAYER DATA] Could not find "  + oPlayer.getName() + "'s player file!");
					e.printStackTrace();
				}

				try {
					if (f != null) {
						// A null UUID throws here. The NullPointerException is caught below, so
						// the loop logs it and moves on to the next player.
						String UUID = PlayerData.getOfflineUUID(oPlayer.getName()).toString();
						File uuidFile = getFile(UUID);
						// An existing UUID file is never overwritten, and the old file stays unless renamed.
						if (!uuidFile.exists() && f.renameTo(uuidFile)) f.delete();
					}
				} catch (NullPointerException npe) {
					Main.plugin.getLogger().warning("[PLAYER DATA] Could not convert " + oPlayer.getName() + "'s player file!");
					npe.printStackTrace();
				}
			}

			Main.plugin.getLogger().info("[PLAYER DATA] Successfully converted as many player files possible.");
			Main.plugin.getConfig().set("Converted player files", true);
			Main.plugin.saveConfig();
			Main.plugin.getLogger().info("[PLAYER DATA] To re-do the conversion, please change the " +
					"'Converted player files' option in the config to 'false'.");
		}
	}

	/**
	 * Converts any configs from previous jCommands versions to the newest UUID system.
	 * @param player
	 */
	public static boolean convert(Player player) {
		// Returns false and keeps both files when a UUID file already exists or the rename fails.
		// On a NullPointerException it kicks the player and returns false.
		File f = null;
		try {
			f = new File("plugins" + File.separator + "jCommands" + File.separator
					+ "players" + File.separator + player.getName().toLowerCase() + ".yml");
		} catch (Exception e) {
			Main.plugin.getLogger().warning("[PLAYER DATA] Could not find "  + player.getName() + "'s player file!");
			e.printStackTrace();
			return false;
		}

		try {
			if (f != null) {
				File uuidFile = getFile(getUUID(player));
				if (uuidFile.exists() || !f.renameTo(uuidFile)) {
					Main.plugin.getLogger().warning("[PLAYER DATA] Could not convert " + player.getName() + "'s player file!");
					return false;
				}
				f.delete();
			}
			Main.plugin.getLogger().info("[PLAYER DATA] Successfully converted " + player.getName()
					+ "'s player file. (" + player.getName().toLowerCase() + ".yml" + " -> " + (getUUID(player)
							+ ".yml") + ")");
			return true;
		} catch (NullPointerException npe) {
			Main.plugin.getLogger().warning("[PLAYER DATA] Could not convert " + player.getName() + "'s player file!");
			npe.printStackTrace();
			player.kickPlayer("[jCommands] Couldn't convert your player file!");
			return false;
		}
	}

	/**
	 * Saves data to a file.
	 * @param UUID
	 * @param config
	 */
	public static void save(String UUID, FileConfiguration config) {
		// An IOException is only printed, and the caller is not told the save failed.
		try { config.save(getFile(UUID)); }
		catch (IOException e) { e.printStackTrace(); }
	}

}
