// Stand-in for the Spigot 1.11 server.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public final class SimplePluginManager implements PluginManager {

	private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

	@Override
	public void callEvent(Event event) {
		// Handlers run in registration order, ignoring EventPriority and ignoreCancelled, unlike
		// Bukkit.
		for (Entry<Listener, Method> handler : handlers) {
			if (!handler.getValue().getParameterTypes()[0].isInstance(event))
				continue;
			try {
				handler.getValue().invoke(handler.getKey(), event);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0]))
				handlers.add(new SimpleEntry<>(listener, method));
		}
	}
}
