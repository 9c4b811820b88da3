// Stand-in for Bukkit's PlayerBucketEmptyEvent: a player pours out a bucket.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerBucketEmptyEvent extends PlayerEvent implements Cancellable {

	private final Material bucket;
	private boolean cancelled;

	/**
	 * Bukkit's event also gives the clicked block, its face and the resulting item.
	 */
	public PlayerBucketEmptyEvent(Player player, Material bucket) {
		super(player);
		this.bucket = bucket;
	}

	public Material getBucket() { return bucket; }

	@Override
	public boolean isCancelled() { return cancelled; }

	@Override
	public void setCancelled(boolean cancel) { cancelled = cancel; }

}
