// Stand-in for Bukkit's BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event implements Cancellable {

	private final Block placed;
	private boolean cancelled;

	/**
	 * Only the placed block here; Bukkit's event also carries the player.
	 */
	public BlockPlaceEvent(Block placed) { this.placed = placed; }

	public Block getBlockPlaced() { return placed; }

	@Override
	public boolean isCancelled() { return cancelled; }

	@Override
	public void setCancelled(boolean cancel) { cancelled = cancel; }

}
