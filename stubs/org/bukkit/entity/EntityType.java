// Stand-in for Bukkit's EntityType: a few kinds, living or not.
package org.bukkit.entity;

public enum EntityType {

	PLAYER(true), ZOMBIE(true), SKELETON(true), CREEPER(true), SPIDER(true), ENDERMAN(true), SLIME(true), WITCH(true),
	PIG(true), COW(true), SHEEP(true), CHICKEN(true), WOLF(true), VILLAGER(true), ENDER_DRAGON(true),
	DROPPED_ITEM(false), ARROW(false), PRIMED_TNT(false), MINECART(false), LIGHTNING(false);

	private final boolean alive;

	EntityType(boolean alive) { this.alive = alive; }

	public boolean isAlive() { return alive; }

}
