// Stand-in for Bukkit's PlayerInteractEvent: a player uses the item in hand.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {

	private final ItemStack item;
	private boolean cancelled;

	/**
	 * No action, clicked block or face here, unlike Bukkit's.
	 */
	public PlayerInteractEvent(Player player, ItemStack item) {
		super(player);
		this.item = item;
	}

	public Material getMaterial() { return item == null ? Material.AIR : item.getType(); }

	@Override
	public boolean isCancelled() { return cancelled; }

	@Override
	public void setCancelled(boolean cancel) { cancelled = cancel; }

}
