// Stand-in for Bukkit's Event: the base of what listeners are told.
package org.bukkit.event;

public abstract class Event {
}
