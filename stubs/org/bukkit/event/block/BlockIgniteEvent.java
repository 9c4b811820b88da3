// Stand-in for Bukkit's BlockIgniteEvent: a block catches fire, from a player or by spreading.
package org.bukkit.event.block;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockIgniteEvent extends Event implements Cancellable {

	public enum IgniteCause { LAVA, FLINT_AND_STEEL, SPREAD, LIGHTNING, FIREBALL, EXPLOSION }

	private final IgniteCause cause;
	private boolean cancelled;

	public BlockIgniteEvent(IgniteCause cause) { this.cause = cause; }

	public IgniteCause getCause() { return cause; }

	@Override
	public boolean isCancelled() { return cancelled; }

	@Override
	public void setCancelled(boolean cancel) { cancelled = cancel; }

}
