/*
 * Manages warps stored in WarpConfig.WarpConfig, where each warp is a section named after it with
 * enabled, x, y, z, yaw, pitch and world entries. Every writer sets values in that shared config
 * and calls WarpConfig.saveWarps at once, so each change is on disk when the call returns.
 * teleportToWarp reads the same keys back into a Location, and importWarps copies sections with
 * that layout from the jWarp plugin's warps.yml.
 */
package com.talbelor.jcommands.settings;

import com.talbelor.jcommands.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Warps {

	/**
	 * Import warps from jWarp.
	 * @param name
	 */
	public static void importWarps(String name) {
		// The path is relative to the server's working directory; when the file is missing the
		// method does nothing and logs nothing.
		File jWarpFile = new File("plugins/jWarp/warps.yml");
		if (jWarpFile.exists()) {
			Main.plugin.getLogger().info("[WARPS] Importing warps from jWarp... (started by " + name + ")");
			try {
				FileConfiguration jWarpConfig = YamlConfiguration.loadConfiguration(jWarpFile);
				// The empty path is the root section, and getKeys(false) gives only top-level
				// keys, which are the warp names.
				String[] warps = jWarpConfig.getConfigurationSection("").getKeys(false).toArray(new String[0]);
				if (warps.length != 0) {
					int overwrittenWarps = 0;
					for (String newWarp : warps) {
						// Check if warp exists in the old config already.
						String[] curWarps = WarpConfig.getWarps().getConfigurationSection("").getKeys(false).toArray(new String[0]);
						if (curWarps.length != 0) {
							for (String curWarp : curWarps) {
								// Counts names that the import replaces: with jWarp holding spawn
								// and shop and spawn already present, 2 are imported and 1 is
								// counted as overwritten.
								if (newWarp.equals(curWarp)) overwrittenWarps++;
							}
						}
							// Values are copied as raw objects; a key missing in jWarp sets null,
							// which removes that entry here.
							WarpConfig.WarpConfig.set(newWarp + ".enabled", jWarpConfig.get(newWarp + ".enabled"));
							WarpConfig.WarpConfig.set(newWarp + ".x", jWarpConfig.get(newWarp + ".x"));
							WarpConfig.WarpConfig.set(newWarp + ".y", jWarpConfig.get(newWarp + ".y"));
							WarpConfig.WarpConfig.set(newWarp + ".z", jWarpConfig.get(newWarp + ".z"));
							WarpConfig.WarpConfig.set(newWarp + ".yaw", jWarpConfig.get(newWarp + ".yaw"));
							WarpConfig.WarpConfig.set(newWarp + ".pitch", jWarpConfig.get(newWarp + ".pitch"));
							WarpConfig.WarpConfig.set(newWarp + ".world", jWarpConfig.get(newWarp + ".world"));
							// Saved after each warp, so an exception partway through leaves the
							// earlier warps saved.
							WarpConfig.saveWarps();
							Main.plugin.getLogger().info("[WARPS] Successfully imported " + newWarp + ".");
					}
					String plural;
					// Chooses "warp" for exactly one and "warps" otherwise.
					if (warps.length == 1) plural = "";
					else plural = "s";
					Main.plugin.getLogger().info("[WARPS] Successfully imported "
							+ warps.length +" warp" + plural + " and overwritten "
							+ overwrittenWarps + ".");
				return;
				} else Main.plugin.getLogger().info("[WARPS] No warps were found in your jWarp warp file.");
			} catch (Exception e) {
				Main.plugin.getLogger().warning("[WARPS] Could not import the warps from jWarp!");
				e.printStackTrace();
			}
		}
	}

	/**
	 * Changes only the enabled flag; an unknown name gets a section holding just that flag.
	 */
	public static void toggleWarpToTrue(String warp) {
		WarpConfig.WarpConfig.set(warp + ".enabled", true);
		WarpConfig.saveWarps();
	}

	public static void toggleWarpToFalse(String warp) {
		WarpConfig.WarpConfig.set(warp + ".enabled", false);
		WarpConfig.saveWarps();
	}

	/**
	 * Set a warp on the players current location.
	 * @param player
	 * @param warp
	 */
	public static void setWarpLocation(Player player, String warp) {
		// Yaw and pitch are cast from float to double before being stored.
		WarpConfig.WarpConfig.set(warp + ".enabled", true);
		WarpConfig.WarpConfig.set(warp + ".x", player.getLocation().getX());
		WarpConfig.WarpConfig.set(warp + ".y", player.getLocation().getY());
		WarpConfig.WarpConfig.set(warp + ".z", player.getLocation().getZ());
		WarpConfig.WarpConfig.set(warp + ".yaw", (double) player.getLocation().getYaw());
		WarpConfig.WarpConfig.set(warp + ".pitch", (double) player.getLocation().getPitch());
		WarpConfig.WarpConfig.set(warp + ".world", player.getWorld().getName());
		WarpConfig.saveWarps();
	}

	public static void deleteWarpLocation(String warp) {
		// Setting the warp's path to null removes its whole section.
		WarpConfig.WarpConfig.set(warp, null);
		WarpConfig.saveWarps();
	}

	/**
	 * Edit the warp location from variable locations.
	 * @param warp
	 * @param oldwarpEnabled
	 * @param oldwarplocX
	 * @param oldwarplocY
	 * @param oldwarplocZ
	 * @param oldwarplocYaw
	 * @param oldwarplocPitch
	 * @param oldwarplocWorld
	 */
	public static void editWarpLocation(String warp, Boolean oldwarpEnabled, Double oldwarplocX, Double oldwarplocY, Double oldwarplocZ, Double oldwarplocYaw, Double oldwarplocPitch, String oldwarplocWorld) {
		// A null argument removes that key instead of storing a value.
		WarpConfig.WarpConfig.set(warp + ".enabled", oldwarpEnabled);
		WarpConfig.WarpConfig.set(warp + ".x", oldwarplocX);
		WarpConfig.WarpConfig.set(warp + ".y", oldwarplocY);
		WarpConfig.WarpConfig.set(warp + ".z", oldwarplocZ);
		WarpConfig.WarpConfig.set(warp + ".yaw", oldwarplocYaw);
		WarpConfig.WarpConfig.set(warp + ".pitch", oldwarplocPitch);
		WarpConfig.WarpConfig.set(warp + ".world", oldwarplocWorld);
		WarpConfig.saveWarps();
	}

	/**
	 * Get the warp location from the config of the warp name and return it.
	 * @param player
	 * @param warp
	 */
	public static Location teleportToWarp(Player player, String warp) {
		// With no stored world the player's current world is used; missing coordinates read as
		// 0.0, so an unknown warp yields 0, 0, 0 there. Only a Location is built; nothing is
		// teleported.
		String world = WarpConfig.WarpConfig.getString(warp + ".world", player.getWorld().getName());
		return new Location(
				Bukkit.getServer().getWorld(world),
						WarpConfig.WarpConfig.getDouble(warp + ".x"),
						WarpConfig.WarpConfig.getDouble(warp + ".y"),
						WarpConfig.WarpConfig.getDouble(warp + ".z"),
						(float) WarpConfig.WarpConfig.getDouble(warp + ".yaw"),
						(float) WarpConfig.WarpConfig.getDouble(warp + ".pitch"));
	}

}
