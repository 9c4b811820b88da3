// Stand-in for Bukkit's BlockIgniteEvent: a block catches fire, by a player or by spreading.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockIgniteEvent extends Event implements Cancellable {

	public enum IgniteCause { LAVA, FLINT_AND_STEEL, SPREAD, LIGHTNING, FIREBALL, EXPLOSION }

	private final Block block;
	private final IgniteCause cause;
	private final Player player;
	private boolean cancelled;

	public BlockIgniteEvent(Block block, IgniteCause cause, Player player) {
		this.block = block;
		this.cause = cause;
		this.player = player;
	}

	public Block getBlock() { return block; }

	public IgniteCause getCause() { return cause; }

	public Player getPlayer() { return player; }

	@Override
	public boolean isCancelled() { return cancelled; }

	@Override
	public void setCancelled(boolean cancel) { cancelled = cancel; }

}
