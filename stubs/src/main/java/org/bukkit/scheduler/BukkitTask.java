// Stand-in for the Spigot 1.11 server.
package org.bukkit.scheduler;

public interface BukkitTask {

	void cancel();
}
