// Stand-in for the Spigot 1.11 server.
package org.bukkit.craftbukkit.v1_11_R1.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {

	private final List<CraftTask> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	private class CraftTask implements BukkitTask {

		final int id = ++lastId;
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long nextRun;

		CraftTask(Plugin plugin, Runnable runnable, long delay, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.period = period;
			nextRun = currentTick + Math.max(delay, 1);
		}

		@Override
		public void cancel() {
			tasks.remove(this);
		}
	}

	// Runs, in the order they were made, the tasks due at the next tick
	public void tick() {
		currentTick++;
		for (CraftTask task : new ArrayList<>(tasks)) {
			if (!tasks.contains(task) || task.nextRun > currentTick)
				continue;
			// A period of 0 or less runs only once here, while Bukkit's scheduler treats a period
			// of 0 as every tick.
			if (task.period > 0)
				task.nextRun += task.period;
			else
				task.cancel();
			task.runnable.run();
		}
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, -1);
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return ((CraftTask) runTaskTimer(plugin, task, delay, period)).id;
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		CraftTask craftTask = new CraftTask(plugin, task, delay, period);
		tasks.add(craftTask);
		return craftTask;
	}

	@Override
	public void cancelTasks(Plugin plugin) {
		tasks.removeIf(task -> task.plugin == plugin);
	}
}
