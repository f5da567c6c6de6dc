// Stand-in for the Spigot 1.11 server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent extends PlayerEvent {

	public PlayerToggleSneakEvent(Player player, boolean isSneaking) {
		super(player);
	}
}
