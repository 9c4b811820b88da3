// Stand-in for Bukkit's BukkitScheduler: counts ticks (20 a second) and runs the tasks that fall
// due when the host advances time.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private static class Task {
		final int id;
		final Plugin plugin;
		final Runnable runnable;
		long due;
		final long period;

		Task(int id, Plugin plugin, Runnable runnable, long due, long period) {
			this.id = id; this.plugin = plugin; this.runnable = runnable; this.due = due; this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long tick;
	private int lastId;

	private int schedule(Plugin plugin, Runnable runnable, long delay, long period) {
		tasks.add(new Task(++lastId, plugin, runnable, tick + Math.max(1, delay), period));
		return lastId;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return schedule(plugin, task, delay, 0); }

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) { return schedule(plugin, task, 0, 0); }

	public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(plugin, task, delay, period);
	}

	public void cancelTasks(Plugin plugin) { tasks.removeIf(task -> task.plugin == plugin); }

	/** Moves time on by that many ticks, running each task as it falls due. */
	public void advance(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.due != tick || !tasks.contains(task)) continue;
				if (task.period > 0) task.due += task.period;
				else tasks.remove(task);
				task.runnable.run();
			}
		}
	}

}
