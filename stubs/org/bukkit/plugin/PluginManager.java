// Stand-in for Bukkit's PluginManager: enables plug-ins, finds @EventHandler methods and runs
// them in priority order. As with Bukkit's per-class handler lists, a handler gets only events of
// the exact class that it takes, so a PlayerTeleportEvent does not reach a PlayerMoveEvent handler.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private static class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;
		final EventHandler annotation;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin; this.listener = listener; this.method = method;
			this.annotation = method.getAnnotation(EventHandler.class);
		}
	}

	private final Map<String, Plugin> plugins = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	public Plugin getPlugin(String name) { return plugins.get(name); }

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			// Only public methods are found here, while Bukkit also scans the listener's declared
			// methods.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new Handler(plugin, listener, method));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.annotation.priority()));
	}

	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (handler.method.getParameterTypes()[0] != event.getClass()) continue;
			try {
				handler.method.invoke(handler.listener, event);
			} catch (Exception e) {
				handler.plugin.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.plugin.getName(), e.getCause());
			}
		}
	}

	public void enablePlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
		try {
			plugin.onEnable();
		} catch (Throwable e) {
			plugin.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
		}
	}

	public void disablePlugin(Plugin plugin) {
		try {
			plugin.onDisable();
		} catch (Throwable e) {
			plugin.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), e);
		}
		handlers.removeIf(handler -> handler.plugin == plugin);
		Bukkit.getServer().getScheduler().cancelTasks(plugin);
		plugins.remove(plugin.getName());
	}

}
