// Stand-in for Bukkit's OfflinePlayer: a player known by name, online or not.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

	String getName();

	UUID getUniqueId();

	boolean isOp();

	boolean isOnline();

	boolean hasPlayedBefore();

	boolean isBanned();

	void setBanned(boolean banned);

	Player getPlayer();

}
