// Stand-in for Bukkit's Entity: a kind, a place and fire ticks.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;

public class Entity {

	private final EntityType type;
	/** Where it stands; the host moves it directly. */
	public Location location;
	private int fireTicks;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() { return type; }

	public Location getLocation() { return location.clone(); }

	public World getWorld() { return location.getWorld(); }

	/**
	 * Fire ticks stay as set in this stub, while a Bukkit server counts them down each tick.
	 */
	public int getFireTicks() { return fireTicks; }

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
		Server.print(this + "'s fire ticks set to " + ticks);
	}

	public boolean teleport(Location location) {
		if (location.getWorld() == null) throw new IllegalArgumentException("The location has no world");
		this.location = location.clone();
		Server.print(this + " teleported to " + location);
		return true;
	}

	public boolean teleport(Entity destination) { return teleport(destination.getLocation()); }

	public void remove() {
		getWorld().entities.remove(this);
		Server.print(this + " removed from " + getWorld().getName());
	}

	@Override
	public String toString() { return type.toString(); }

}
