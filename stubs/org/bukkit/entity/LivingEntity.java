// Stand-in for Bukkit's LivingEntity: an entity with health that dies at 0.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.event.entity.EntityDeathEvent;

public class LivingEntity extends Entity {

	protected double health = 20;

	public LivingEntity(EntityType type, Location location) { super(type, location); }

	public double getHealth() { return health; }

	public double getMaxHealth() { return 20; }

	/**
	 * Any value is taken here, while Bukkit throws IllegalArgumentException outside 0 to the
	 * maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
		Server.print(this + "'s health set to " + health);
		if (health <= 0) {
			Bukkit.getServer().getPluginManager().callEvent(new EntityDeathEvent(this));
			died();
		}
	}

	protected void died() { remove(); }

}
