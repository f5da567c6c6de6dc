// Stand-in for the Spigot 1.11 server.
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND, ARROW, SLIME, SMALL_FIREBALL
}
