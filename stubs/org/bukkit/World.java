// Stand-in for Bukkit's World: time, weather, spawn and the mobs in it; no terrain.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class World {

	private final String name;
	private long time;
	private boolean storm, thundering;
	private Location spawn;
	/** The mobs and other entities that are not players. */
	public final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
		this.spawn = new Location(this, 0, 64, 0);
	}

	public String getName() { return name; }

	public long getTime() { return time; }

	public void setTime(long time) {
		this.time = time;
		Server.print("[" + name + "] time set to " + time);
	}

	public boolean hasStorm() { return storm; }

	public void setStorm(boolean storm) {
		this.storm = storm;
		Server.print("[" + name + "] storm " + (storm ? "on" : "off"));
	}

	public boolean isThundering() { return thundering; }

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
		Server.print("[" + name + "] thunder " + (thundering ? "on" : "off"));
	}

	public Location getSpawnLocation() { return spawn.clone(); }

	public boolean setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z);
		Server.print("[" + name + "] spawn set to " + spawn);
		return true;
	}

	/**
	 * Reports every chunk as loaded; Bukkit answers from the world's actual chunk state.
	 */
	public boolean isChunkLoaded(int x, int z) { return true; }

	/** The players online in this world, then its living mobs. */
	public List<LivingEntity> getLivingEntities() {
		List<LivingEntity> living = new ArrayList<>();
		for (Player player : Bukkit.getOnlinePlayers()) if (player.getWorld() == this) living.add(player);
		for (Entity entity : entities) if (entity instanceof LivingEntity) living.add((LivingEntity) entity);
		return living;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = type.isAlive() ? new LivingEntity(type, location) : new Entity(type, location);
		entities.add(entity);
		Server.print("Spawned " + type + " at " + location);
		return entity;
	}

	public boolean createExplosion(Location location, float power) {
		// Only prints a line and always returns true; in Bukkit an explosion damages blocks and
		// entities and returns false when cancelled.
		Server.print("Explosion of power " + power + " at " + location);
		return true;
	}

	public void strikeLightning(Location location) {
		Server.print("Lightning struck at " + location);
	}

}
