// Stand-in for the Spigot 1.11 server.
package org.bukkit.event;

public abstract class Event {
}
