// Stand-in for the Spigot 1.11 server.
package org.bukkit.craftbukkit;

import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.entity.Player;

// The host's part: start the server, load the plug-in, let one player use it, stop
public class Main {

	public static void main(String[] args) throws ReflectiveOperationException {
		CraftServer server = new CraftServer();
		server.loadPlugin();
		Player player = server.addPlayer("Steve");
		server.dispatchCommand(player, "betterelytra");
		server.tick(20);
		server.disablePlugins();
	}
}
