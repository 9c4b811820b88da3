// Stand-in for Bukkit's Player: an online or known player's state, printed at each change.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender, OfflinePlayer {

	private final String name;
	private boolean op;
	/** Permission nodes granted by the host. */
	public final Set<String> permissions = new HashSet<>();
	private final Set<Player> hidden = new HashSet<>();
	private int foodLevel = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight, flying;
	private final PlayerInventory inventory;
	private final Inventory enderChest;

	public Player(String name) {
		super(EntityType.PLAYER, Bukkit.getServer().getWorlds().get(0).getSpawnLocation());
		this.name = name;
		inventory = new PlayerInventory(name + "'s inventory");
		enderChest = new Inventory(name + "'s ender chest");
	}

	@Override
	public String getName() { return name; }

	/** The offline-mode UUID, as a server without sign-in gives. */
	@Override
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }

	/**
	 * Always the loopback address and port 25565 in this stub, while Bukkit gives the address the
	 * client connected from.
	 */
	public InetSocketAddress getAddress() { return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565); }

	@Override
	public void sendMessage(String message) { Server.print("[to " + name + "] " + message); }

	@Override
	public boolean hasPermission(String node) { return op || permissions.contains(node); }

	@Override
	public boolean isOp() { return op; }

	public void setOp(boolean op) { this.op = op; }

	@Override
	public Server getServer() { return Bukkit.getServer(); }

	@Override
	public boolean isOnline() { return getServer().online.contains(this); }

	@Override
	public boolean hasPlayedBefore() { return getServer().players.containsValue(this); }

	@Override
	public Player getPlayer() { return isOnline() ? this : null; }

	@Override
	public boolean isBanned() { return getServer().banned.contains(name.toLowerCase()); }

	@Override
	public void setBanned(boolean banned) {
		if (banned) getServer().banned.add(name.toLowerCase());
		else getServer().banned.remove(name.toLowerCase());
		Server.print(name + (banned ? " banned" : " unbanned"));
	}

	public void kickPlayer(String message) {
		Server.print(name + " was kicked: " + message);
		getServer().quit(this);
	}

	/**
	 * Does nothing in this stub, while Bukkit writes the player's data to disk.
	 */
	public void saveData() {}

	public int getFoodLevel() { return foodLevel; }

	public void setFoodLevel(int value) {
		foodLevel = value;
		Server.print(name + "'s food level set to " + value);
	}

	public GameMode getGameMode() { return gameMode; }

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		Server.print(name + "'s game mode set to " + mode);
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		Server.print(name + (flight ? " may fly" : " may not fly"));
	}

	public boolean isFlying() { return flying; }

	public void setFlying(boolean value) {
		if (value && !allowFlight) throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		flying = value;
		Server.print(name + (value ? " is flying" : " is not flying"));
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
		Server.print(player.getName() + " is hidden from " + name);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
		Server.print(player.getName() + " is shown to " + name);
	}

	public boolean canSee(Player player) { return !hidden.contains(player); }

	public PlayerInventory getInventory() { return inventory; }

	public Inventory getEnderChest() { return enderChest; }

	public void openInventory(Inventory inventory) { Server.print(name + " opened " + inventory); }

	public void openWorkbench(Location location, boolean force) { Server.print(name + " opened a workbench"); }

	/** The block three steps ahead of the player's eyes, along where they face. */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		double yaw = Math.toRadians(location.getYaw()), pitch = Math.toRadians(location.getPitch());
		// The transparent set is ignored and no block is tested here, while Bukkit walks the line
		// of sight to the first block not in that set, up to maxDistance.
		double steps = Math.min(3, maxDistance);
		return new Block(getWorld(), (int) Math.floor(location.getX() - Math.sin(yaw) * Math.cos(pitch) * steps),
				(int) Math.floor(location.getY() + 1.62 - Math.sin(pitch) * steps),
				(int) Math.floor(location.getZ() + Math.cos(yaw) * Math.cos(pitch) * steps), Material.AIR);
	}

	/** Fires PlayerTeleportEvent first, cause PLUGIN; a cancelled one leaves the player where they are. */
	@Override
	public boolean teleport(Location to) {
		PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), PlayerTeleportEvent.TeleportCause.PLUGIN);
		getServer().getPluginManager().callEvent(event);
		return !event.isCancelled() && super.teleport(to);
	}

	/** Respawns at the world spawn with full health. */
	@Override
	protected void died() {
		// Respawn is immediate here and no respawn event is fired, while Bukkit waits for the
		// client to respawn and fires PlayerRespawnEvent then.
		health = getMaxHealth();
		location = getServer().getWorlds().get(0).getSpawnLocation();
		Server.print(name + " died and respawned at " + location);
	}

	@Override
	public String toString() { return name; }

}
