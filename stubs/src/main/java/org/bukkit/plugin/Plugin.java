// Stand-in for the Spigot 1.11 server.
package org.bukkit.plugin;

public interface Plugin {
}
