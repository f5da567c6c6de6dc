// Stand-in for the Spigot 1.11 server.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	void callEvent(Event event);

	void registerEvents(Listener listener, Plugin plugin);
}
