/*
 * Cancels block placing, bucket emptying, explosive-minecart use, flint-and-steel lighting and
 * fire spread whenever the matching boolean under Protection.Prevent in the plug-in config is
 * true. Block and bucket materials go through PLACING to their option names under Placing, while
 * the cart, flint and spread checks name their options directly. Every handler rereads the config
 * on each event, so a reload applies at once.
 */
package com.talbelor.jcommands.events;

import com.talbelor.jcommands.Main;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockIgniteEvent.IgniteCause;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Cancels placing, pouring, lighting and fire spread that a "Protection.Prevent" option forbids.
 */
public class BlockListener implements Listener {

	/**
	 * The "Protection.Prevent.Placing" option of each block or bucket.
	 */
	static final Map<Material, String> PLACING = new EnumMap<Material, String>(Material.class);

	static {
		PLACING.put(Material.BEDROCK, "Bedrock");
		PLACING.put(Material.FIRE, "Fire");
		PLACING.put(Material.ICE, "Ice");
		PLACING.put(Material.LAVA, "Lava");
		PLACING.put(Material.STATIONARY_LAVA, "Stationary Lava");
		PLACING.put(Material.OBSIDIAN, "Obsidian");
		PLACING.put(Material.TNT, "TnT");
		PLACING.put(Material.WATER, "Water");
		PLACING.put(Material.STATIONARY_WATER, "Stationary Water");
		PLACING.put(Material.LAVA_BUCKET, "Lava Buckets");
		PLACING.put(Material.WATER_BUCKET, "Water Buckets");
	}

	static boolean prevented(String option) {
		return Main.plugin.getConfig().getBoolean("Protection.Prevent." + option);
	}

	static boolean placingPrevented(Material material) {
		// Materials missing from PLACING are never prevented; for TNT the key read is
		// Protection.Prevent.Placing.TnT.
		return PLACING.containsKey(material) && prevented("Placing." + PLACING.get(material));
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockPlace(BlockPlaceEvent event) {
		if (placingPrevented(event.getBlockPlaced().getType())) event.setCancelled(true);
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onBucketEmpty(PlayerBucketEmptyEvent event) {
		if (placingPrevented(event.getBucket())) event.setCancelled(true);
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onInteract(PlayerInteractEvent event) {
		// Any interaction made while holding an explosive minecart is cancelled, whatever the
		// action, once the TnT Carts option is set.
		if (event.getMaterial() == Material.EXPLOSIVE_MINECART && prevented("Placing.TnT Carts")) event.setCancelled(true);
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockIgnite(BlockIgniteEvent event) {
		// The && pairs bind before ||, so each cause is checked only against its own option; other
		// causes, such as lava, are never cancelled here.
		if (event.getCause() == IgniteCause.FLINT_AND_STEEL && prevented("Placing.Flint and Steel")
				|| event.getCause() == IgniteCause.SPREAD && prevented("Fire Spread")) event.setCancelled(true);
	}

}
