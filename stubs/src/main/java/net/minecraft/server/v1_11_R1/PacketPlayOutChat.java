// Stand-in for the Spigot 1.11 server.
package net.minecraft.server.v1_11_R1;

public class PacketPlayOutChat implements Packet {

	final IChatBaseComponent a;
	final byte b;

	public PacketPlayOutChat(IChatBaseComponent a, byte b) {
		this.a = a;
		this.b = b;
	}
}
