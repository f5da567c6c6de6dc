// Stand-in for the Spigot 1.11 server.
package net.minecraft.server.v1_11_R1;

import org.bukkit.craftbukkit.v1_11_R1.CraftServer;

public class PlayerConnection {

	private final String name;

	public PlayerConnection(String name) {
		this.name = name;
	}

	// Chat type 2 is the action bar
	public void sendPacket(Packet packet) {
		PacketPlayOutChat chat = (PacketPlayOutChat) packet;
		CraftServer.show("%s %s: %s", chat.b == 2 ? "actionbar" : "message", name, chat.a);
	}
}
