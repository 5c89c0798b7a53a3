package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the scheduler: runs tasks in order, on the thread that advances the ticks. */
public class BukkitScheduler {
	/** Next tick and period; period 0 runs once. */
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long currentTick;

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		// Same Runnable twice replaces its entry; Bukkit keeps both.
		tasks.put(task, new long[] {currentTick + delay, period});
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (Runnable task : new ArrayList<>(tasks.keySet())) {
				long[] times = tasks.get(task);
				if (times[0] <= currentTick) {
					task.run();
					times[0] = currentTick + times[1];
					if (times[1] == 0) {
						tasks.remove(task);
					}
				}
			}
		}
	}
}
