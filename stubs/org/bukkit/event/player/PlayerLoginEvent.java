// Stand-in for Bukkit's PlayerLoginEvent: whether a player may log in, and the refusal text.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {

	public enum Result { ALLOWED, KICK_FULL, KICK_BANNED, KICK_WHITELIST, KICK_OTHER }

	private final Result result;
	private String message;

	public PlayerLoginEvent(Player player, Result result, String message) {
		super(player);
		this.result = result;
		this.message = message;
	}

	public Result getResult() { return result; }

	public String getKickMessage() { return message; }

	public void setKickMessage(String message) { this.message = message; }

}
