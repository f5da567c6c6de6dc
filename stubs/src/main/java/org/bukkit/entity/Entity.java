// Stand-in for the Spigot 1.11 server.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	Vector getVelocity();

	void setVelocity(Vector velocity);

	List<Entity> getNearbyEntities(double x, double y, double z);

	int getFireTicks();

	void setFireTicks(int ticks);

	void setGlowing(boolean flag);

	void setInvulnerable(boolean flag);

	void remove();
}
