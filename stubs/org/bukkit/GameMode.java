// Stand-in for Bukkit's GameMode.
package org.bukkit;

public enum GameMode {

	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	public int getValue() { return ordinal(); }

	public static GameMode getByValue(int value) { return value >= 0 && value < values().length ? values()[value] : null; }

}
