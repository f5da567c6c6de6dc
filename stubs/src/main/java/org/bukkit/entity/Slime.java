// Stand-in for the Spigot 1.11 server.
package org.bukkit.entity;

public interface Slime extends LivingEntity {

	void setSize(int size);
}
