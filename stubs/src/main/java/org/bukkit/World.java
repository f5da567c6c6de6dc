// Stand-in for the Spigot 1.11 server.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface World {

	Block getBlockAt(int x, int y, int z);

	List<Entity> getEntities();

	Entity spawnEntity(Location loc, EntityType type);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra);

	boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks);

	boolean createExplosion(Location loc, float power);
}
