// Stand-in for the Spigot 1.11 server.
package org.bukkit.entity;

public interface Fireball extends Entity {

	void setIsIncendiary(boolean isIncendiary);
}
